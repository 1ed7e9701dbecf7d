/*
 * Holds a doctor's profile: name, image URL, phone, title, response rate and signing count. All
 * six fields are strings, including the rate and the count, so callers must parse them for any
 * numeric use. Each getter returns "" in place of null, so an absent number arrives as an empty
 * string rather than zero.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 医生个人信息
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class DoctorBean {

    private String name;
    private String img_url;
    private String phone;
    private String dynamic_title;
    private String response_rate;
    private String number_signing;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // "" here means there is no image URL, which a caller can test with TextUtils.isEmpty before
    // loading.
    public String getImg_url() {
        return img_url == null ? "" : img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDynamic_title() {
        return dynamic_title == null ? "" : dynamic_title;
    }

    public void setDynamic_title(String dynamic_title) {
        this.dynamic_title = dynamic_title;
    }

    public String getResponse_rate() {
        return response_rate == null ? "" : response_rate;
    }

    public void setResponse_rate(String response_rate) {
        this.response_rate = response_rate;
    }

    public String getNumber_signing() {
        return number_signing == null ? "" : number_signing;
    }

    public void setNumber_signing(String number_signing) {
        this.number_signing = number_signing;
    }
}
