/*
 * Holds one server URL string; the getter returns "" instead of null when it is unset.
 */
package com.obtabex.longxianghealth.bean;

public class TheSiteServerAddressBean {

    private String server_url;

    public String getServer_url() {
        return server_url == null ? "" : server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }
}
