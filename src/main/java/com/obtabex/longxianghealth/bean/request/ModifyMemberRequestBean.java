/*
 * Carries a request to update the members of one family. It holds the caller's device and app
 * type, access key, doctor and organization ids, site id, the family code, and a data string
 * holding the members as JSON. Values are stored as given, and every getter turns null into an
 * empty string.
 */
package com.obtabex.longxianghealth.bean.request;

public class ModifyMemberRequestBean {
    private String app_access_key;
    private String deviceid;//设备ID
    private String apptype;//终端类型
    private String doctor_org_id;//机构id
    private String doctor_id;//医生id
    private String siteid;
    private String family_id;//家庭编码
    /**
     * Kept as raw JSON text that this bean neither parses nor validates. When unset it reads as
     * "", which is not a valid JSON document.
     */
    private String data;//家庭成员json

    public String getApp_access_key() {
        return app_access_key==null?"":app_access_key;
    }

    public void setApp_access_key(String app_access_key) {
        this.app_access_key = app_access_key;
    }

    public String getApptype() {
        return apptype==null?"":apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getDeviceid() {
        return deviceid==null?"":deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getSiteid() {
        return siteid==null?"":siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getDoctor_org_id() {
        return doctor_org_id==null?"":doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_id() {
        return doctor_id==null?"":doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getFamily_id() {
        return family_id==null?"":family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    /**
     * Returns "" for a missing payload, so a receiver cannot tell "no data sent" from "data sent
     * as empty" through this getter.
     */
    public String getData() {
        return data==null?"":data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
