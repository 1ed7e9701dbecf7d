/*
 * Carries one url string for a first visit, which reads back as "" when the field is null.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 首诊地址
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class FirstCheckBean {

    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
