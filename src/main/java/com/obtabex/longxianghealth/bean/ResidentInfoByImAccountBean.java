package com.obtabex.longxianghealth.bean;

/**
 * Describe: 按云信账号查询的居民信息（暂无页面读取其字段）
 */
public class ResidentInfoByImAccountBean {
}
