/*
 * Carries the parameters for adding other family members in one request: caller identity, family
 * code, the adder's empi, a single socialRelations string, and doctor and organization ids. Unlike
 * the other request beans in this package, its getters return fields exactly as stored. An unset
 * field therefore reads as null rather than an empty string.
 */
package com.obtabex.longxianghealth.bean.request;

public class AddOtherFamilyMembersRequestBean {
    private String app_access_key;
    private String deviceid;//设备ID
    private String apptype;//终端类型
    private String family_id;//家庭编码
    private String empi;//当前添加人的empi
    /**
     * The only camelCase field here, so any name-based mapping exposes it as socialRelations
     * rather than the social_relationship used by AddFamilyMemberRequestBean. Its content is a
     * single string, with no parsing or splitting in this class.
     */
    private String socialRelations;//社会关系
    private String siteid;
    private String doctor_org_id;//医生机构id
    private String doctor_id;//医生id

    /**
     * Plain accessor that passes null straight through. Callers building strings or maps from
     * these getters must handle null themselves.
     */
    public String getApp_access_key() {
        return app_access_key;
    }

    public void setApp_access_key(String app_access_key) {
        this.app_access_key = app_access_key;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getDoctor_org_id() {
        return doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getSocialRelations() {
        return socialRelations;
    }

    public void setSocialRelations(String socialRelations) {
        this.socialRelations = socialRelations;
    }
}
