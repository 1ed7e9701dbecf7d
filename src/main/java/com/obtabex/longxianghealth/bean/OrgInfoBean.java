/*
 * Holds three independent strings, orgid, orgbid and orgname, each read back as an empty string
 * when unset or null; no method touches any field but its own.
 */
package com.obtabex.longxianghealth.bean;

public class OrgInfoBean {

    private String orgid;
    private String orgbid;
    private String orgname;

    public String getOrgid() {
        return orgid==null?"":orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgbid() {
        return orgbid==null?"":orgbid;
    }

    public void setOrgbid(String orgbid) {
        this.orgbid = orgbid;
    }

    public String getOrgname() {
        return orgname==null?"":orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }
}
