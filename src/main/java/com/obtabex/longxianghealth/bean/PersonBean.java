/*
 * Holds one person record as thirteen String fields plus a boolean choose flag, each with a getter
 * and setter. Every String getter turns a null field into "", so a caller cannot tell a value that
 * was never set from one set to empty. The flag is the only field that is not a String, and it
 * starts as false.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 居民
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonBean {

    private String empi;
    private String name;
    private String sex;
    // Kept as a String, so getAge gives "" rather than 0 when no age was set. Any arithmetic needs
    // the caller to parse it first.
    private String age;
    private String phone;
    private String imgurl;
    private String idcard;
    private String idtype;
    private String snigid;
    private String signstate;
    private String signtime;
    // Also a String, not a boolean. Whatever text it holds comes back unchanged, with null read
    // back as "".
    private String isfirstcheck;
    private String person_live_address;
    // Starts as false in each new instance and changes only through setChoose. Nothing else in
    // this class reads it.
    private boolean choose;

    public String getEmpi() {
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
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

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIdcard() {
        return idcard == null ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdtype() {
        return idtype == null ? "" : idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getSnigid() {
        return snigid == null ? "" : snigid;
    }

    public void setSnigid(String snigid) {
        this.snigid = snigid;
    }

    public String getSignstate() {
        return signstate == null ? "" : signstate;
    }

    public void setSignstate(String signstate) {
        this.signstate = signstate;
    }

    public String getSigntime() {
        return signtime == null ? "" : signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getIsfirstcheck() {
        return isfirstcheck == null ? "" : isfirstcheck;
    }

    public void setIsfirstcheck(String isfirstcheck) {
        this.isfirstcheck = isfirstcheck;
    }

    public String getPerson_live_address() {
        return person_live_address == null ? "" : person_live_address;
    }

    public void setPerson_live_address(String person_live_address) {
        this.person_live_address = person_live_address;
    }

    // Named isChoose rather than getChoose because the field is a primitive boolean, following the
    // bean naming rule for boolean properties.
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
