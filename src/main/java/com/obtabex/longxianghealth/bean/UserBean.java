/*
 * Holds a user record as thirteen Strings, including an IM account with its password and a token,
 * each with a getter that returns "" for null. It implements Serializable, so the whole record can
 * be written and read back with Java serialization. No serialVersionUID is declared, so any change
 * to its fields changes the derived id and stops earlier bytes from reading back.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;

/**
 * Describe: 登录用户
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class UserBean implements Serializable {

    private String doctor_id;
    private String name;
    private String user_name;
    private String phone;
    private String img_url;
    // org_id and org_bid are separate fields with separate getters. Nothing here links them or
    // derives one from the other.
    private String org_id;
    private String org_bid;
    private String org_name;
    private String team_id;
    private String register_site;
    // im_account and im_password are set and read independently, so code that needs both must
    // check each one for "" on its own.
    private String im_account;
    private String im_password;
    private String token;

    public String getDoctor_id() {
        return doctor_id == null ? "" : doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg_url() {
        return img_url == null ? "" : img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOrg_id() {
        return org_id == null ? "" : org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_bid() {
        return org_bid == null ? "" : org_bid;
    }

    public void setOrg_bid(String org_bid) {
        this.org_bid = org_bid;
    }

    public String getOrg_name() {
        return org_name == null ? "" : org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getTeam_id() {
        return team_id == null ? "" : team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getRegister_site() {
        return register_site == null ? "" : register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password == null ? "" : im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    // Returns "" when no token was set, so a check for a missing token must test isEmpty rather
    // than null.
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
