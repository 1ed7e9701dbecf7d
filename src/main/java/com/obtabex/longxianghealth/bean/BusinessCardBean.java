/*
 * Holds the fields of a member's business card: name, relation, sex, address and a qr_code string.
 * Each getter turns a null field into "", so callers can set text or test emptiness without null
 * checks. Setters store values as given, including null, which the getters then hide.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 我的名片
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class BusinessCardBean {

    private String member_name;
    private String member_relation;
    private String member_sex;
    private String address;
    private String qr_code;

    public String getMember_name() {
        return member_name == null ? "" : member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_relation() {
        return member_relation == null ? "" : member_relation;
    }

    public void setMember_relation(String member_relation) {
        this.member_relation = member_relation;
    }

    public String getMember_sex() {
        return member_sex == null ? "" : member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQr_code() {
        return qr_code == null ? "" : qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
