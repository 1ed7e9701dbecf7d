/*
 * Stores four string fields for one entry, with each setter storing its argument unchanged and
 * each getter returning an empty string in place of null.
 */
package com.obtabex.longxianghealth.bean;

public class IndicatordictionaryBean{
    private String label_id;
    private String label_name;
    private String shortcode;
    private String sited;

    public String getLabel_id() {
        return label_id==null?"":label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name==null?"":label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getShortcode() {
        return shortcode==null?"":shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    /**
     * Reads the field named sited, unlike the siteid used in other beans here, so a caller
     * expecting getSiteid will find no such method on this type.
     */
    public String getSited() {
        return sited==null?"":sited;
    }

    public void setSited(String sited) {
        this.sited = sited;
    }
}
