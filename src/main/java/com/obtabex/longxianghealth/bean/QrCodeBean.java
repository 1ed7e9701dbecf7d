/*
 * Holds an id and a type, both Strings. Their getters return "" in place of null, so callers can
 * compare them without a null check.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 二维码内容
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class QrCodeBean {

    private String id;
    private String type;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
