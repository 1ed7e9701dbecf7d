/*
 * Holds an int errorcode, an errormsg, and eight card fields (name, sex, nation, birth, address,
 * id, authority and valid_date), all Strings. Only errorcode is not a String, and the String
 * getters return "" for any field that is null.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 优图身份证识别结果
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class YoutuCardBean {

    // A primitive int, so it reads 0 whenever no value was set. A caller cannot tell a result with
    // no errorcode from one whose errorcode is 0.
    private int errorcode;
    private String errormsg;
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    // Holds id as text. Nothing here checks its length or format.
    private String id;
    private String authority;
    // valid_date, like birth, stays an unparsed String.
    private String valid_date;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg == null ? "" : errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthority() {
        return authority == null ? "" : authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValid_date() {
        return valid_date == null ? "" : valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
