/*
 * Pairs a total count with a list of PersonBean. The two are set separately, so total need not
 * equal the list size.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 居民列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonListBean {

    private int total;
    private List<PersonBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // Returns null when no list was set, unlike the String getters of PersonBean.
    public List<PersonBean> getItems() {
        return items;
    }

    public void setItems(List<PersonBean> items) {
        this.items = items;
    }
}
