/*
 * Holds a list of coding entries of the same CodingBean type DicionsBean uses, so each item also
 * carries adlevel; getItems never hands back null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据地址获取区划代码
 */
public class AdInfosByAdcodeBean {

    /**
     * items : [{"coding_id":"675","coding_name":"软件与IT服务","adlevel":0,"siteid":"360602"},{"coding_id":"676","coding_name":"芯片与集成电路","adlevel":1,"siteid":"440411"}]
     */

    private List<DicionsBean.CodingBean> items;

    public List<DicionsBean.CodingBean> getItems() {
        return items==null?new ArrayList<>():items;
    }

    public void setItems(List<DicionsBean.CodingBean> items) {
        this.items = items;
    }
}
