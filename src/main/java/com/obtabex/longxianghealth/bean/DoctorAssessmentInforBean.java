/*
 * Flat record of person, signing, doctor, team, organization and service pack details, all held as
 * String fields. Unlike the String getters of the other beans here, its getters return fields as
 * stored, so any unset value comes back null and callers must check before calling string methods.
 * Setters store values unchanged with no validation.
 */
package com.obtabex.longxianghealth.bean;

public class DoctorAssessmentInforBean {
    /**
     * pid has no empty-string fallback, so getPid returns null when unset.
     */
    private String pid;
    private String person_name;
    /**
     * idcard_type is text kept apart from idcard; nothing here checks that the number fits the
     * type.
     */
    private  String idcard_type;
    private  String idcard;
    private  String phone;
    /**
     * questionnaire and doctor_assessment_infor are plain Strings; any structure inside them is
     * not parsed by this class.
     */
    private String questionnaire;
    private String  doctor_assessment_infor;
    /**
     * servicepack and servicepack_id are set independently, so nothing keeps the name and the id
     * in step.
     */
    private String servicepack;
    private  String servicepack_id;
    /**
     * sign_time is text, not a parsed date, and "" and null stay distinct here.
     */
    private  String sign_time;
    private String  sign_location;
    private String sign_org_name;
    private  String sign_team_name;
    /**
     * doctor_phone and phone are separate fields, and nothing here ties sign_doctor_id to
     * sign_doctor_name.
     */
    private  String doctor_phone;
    private  String sign_doctor_name;
    private String sign_doctor_id;
    /**
     * im_account is returned as stored, possibly null.
     */
    private  String im_account;
    private String site_id;

    /**
     * Returns the raw field, with no null-to-empty conversion as in the other beans.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(String questionnaire) {
        this.questionnaire = questionnaire;
    }

    public String getDoctor_assessment_infor() {
        return doctor_assessment_infor;
    }

    public void setDoctor_assessment_infor(String doctor_assessment_infor) {
        this.doctor_assessment_infor = doctor_assessment_infor;
    }

    public String getServicepack() {
        return servicepack;
    }

    public void setServicepack(String servicepack) {
        this.servicepack = servicepack;
    }

    public String getServicepack_id() {
        return servicepack_id;
    }

    public void setServicepack_id(String servicepack_id) {
        this.servicepack_id = servicepack_id;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_location() {
        return sign_location;
    }

    public void setSign_location(String sign_location) {
        this.sign_location = sign_location;
    }

    public String getSign_org_name() {
        return sign_org_name;
    }

    public void setSign_org_name(String sign_org_name) {
        this.sign_org_name = sign_org_name;
    }

    public String getSign_doctor_name() {
        return sign_doctor_name;
    }

    public void setSign_doctor_name(String sign_doctor_name) {
        this.sign_doctor_name = sign_doctor_name;
    }

    public String getSign_team_name() {
        return sign_team_name;
    }

    public void setSign_team_name(String sign_team_name) {
        this.sign_team_name = sign_team_name;
    }

    public String getDoctor_phone() {
        return doctor_phone;
    }

    public void setDoctor_phone(String doctor_phone) {
        this.doctor_phone = doctor_phone;
    }

    public String getSign_doctor_id() {
        return sign_doctor_id;
    }

    public void setSign_doctor_id(String sign_doctor_id) {
        this.sign_doctor_id = sign_doctor_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }
}
