package com.obtabex.longxianghealth.bean.request;

/**
 * Request body that carries the site id.
 */
public class BaseRequestBean {
    private String siteid;

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }
}
