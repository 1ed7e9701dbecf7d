/*
 * Holds ten string fields with plain setters and getters that tolerate null. No method reads or
 * changes anything but its own field, so the setters can be called in any order. Each getter turns
 * an unset or null field into an empty string, so readers of this bean never receive null. The
 * cost is that they also cannot tell an unset field from one set to an empty string.
 */
package com.obtabex.longxianghealth.bean;

public class IdcardInformationBean{

    /**
     * Stays null until setPersonal_id is called, but that null shows only through the field itself
     * and never through getPersonal_id.
     */
    private String personal_id;
    private String user_phone;
    private String siteid;
    private String empi;
    private String family_id;
    private String person_personal_id;
    private String person_card;
    private String person_social;
    private String pseudonym_certification;
    private String success_failure;

    public String getPersonal_id() {
        return personal_id==null?"":personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }

    public String getUser_phone() {
        return user_phone==null?"":user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getSiteid() {
        return siteid==null?"":siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getEmpi() {
        return empi==null?"":empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getFamily_id() {
        return family_id==null?"":family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getPerson_personal_id() {
        return person_personal_id==null?"":person_personal_id;
    }

    public void setPerson_personal_id(String person_personal_id) {
        this.person_personal_id = person_personal_id;
    }

    public String getPerson_card() {
        return person_card==null?"":person_card;
    }

    public void setPerson_card(String person_card) {
        this.person_card = person_card;
    }

    public String getPerson_social() {
        return person_social==null?"":person_social;
    }

    public void setPerson_social(String person_social) {
        this.person_social = person_social;
    }

    public String getPseudonym_certification() {
        return pseudonym_certification==null?"":pseudonym_certification;
    }

    public void setPseudonym_certification(String pseudonym_certification) {
        this.pseudonym_certification = pseudonym_certification;
    }

    /**
     * Returns the stored text as it is; nothing here parses it into a boolean or checks its value,
     * so any status string passes through unchanged.
     */
    public String getSuccess_failure() {
        return success_failure==null?"":success_failure;
    }

    public void setSuccess_failure(String success_failure) {
        this.success_failure = success_failure;
    }
}
