/*
 * Wraps a list of items that each hold only a name. getName returns "" for a missing name, while
 * getItem may return null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 报告解析提醒
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class ReportHomeBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {

        private String name;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
