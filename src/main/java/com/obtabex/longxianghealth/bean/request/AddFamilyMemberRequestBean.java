/*
 * Carries the request parameters for adding one member to a family. These cover the caller's
 * identity (empi, device, app type, access key, token), the member's personal details, two
 * separate address blocks, and the doctor and organization ids. Every field is a String written by
 * a plain setter with no checks and read through a getter that turns null into an empty string. A
 * freshly built bean therefore reads as all empty strings except famous_family. Fields can be set
 * in any order, and nothing is computed from another field.
 */
package com.obtabex.longxianghealth.bean.request;

/**
 * Mutable with unsynchronized fields and no logic beyond null-to-empty reads. Any validation of
 * ids, dates or the gender value is not done here, so it has to happen before the bean is filled
 * or after it is read.
 */
public class AddFamilyMemberRequestBean {
    private String app_access_key;
    private String deviceid;//设备id
    private String apptype;//终端类型
    private String family_id;//家庭编码
    private String empi; //当前添加人的empi
    private String member_pid;//家庭成员的患者id
    private String name;//家庭成员姓名
    private String gender;//性别
    private String date_of_birth;//出生日期
    private String social_relationship; //与户主的关系
    private String license_number; //医师执业证编号
    private String id_card_url;//证件Url
    private String siteid;
    /**
     * This is the only field with a starting value. Until setFamous_family is called,
     * getFamous_family returns this non-empty default rather than an empty string.
     */
    private String famous_family = "汉"; //民族
    private String doctor_org_id;//医生机构id
    private String doctor_id;//医生id
    private String id_card_type;//证件类型
    private String type;
    private String token;
    private String synch_type; //同步类型
    /**
     * First of two independent address blocks: a free-text household address, then province, city,
     * district, township and neighborhood ids, then a most-detailed address. Nothing here keeps
     * these in step, so any of them may be empty while others are filled.
     */
    private String household_address;//户口地址
    private String household_province;//户口所属人省份id
    private String household_city;//户口所属人城市id
    private String household_district;//户口所属人区县id
    private String household_township;//户口所属人街道id
    private String household_neigh;//户口所属人居委会id
    private String household_detai_address;//最详细地址
    /**
     * Second address block, with the same shape as the household block. The two are stored
     * separately and no getter falls back from one to the other. An empty province here stays
     * empty even when household_province is set.
     */
    private String address;//现居地址
    private String province;//户籍所属地-省
    private String city;//户籍所属地-市
    private String district;//户籍所属地-区
    private String township;//户籍所属地-街道
    private String neigh;//户籍所属地-小区
    private String detai_address;//户籍所属地-详细地址

    /**
     * Every getter in this class follows this pattern: null maps to "", and any other value,
     * including "" or whitespace, is returned unchanged. For example, setId_card_type(null)
     * followed by getId_card_type() yields "". Callers therefore cannot tell an unset field from
     * one explicitly set to "".
     */
    public String getId_card_type() {
        return id_card_type==null?"":id_card_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    /**
     * The date is kept as whatever string the caller supplied. No format is checked or normalized,
     * so "2000-01-01" and "20000101" are both stored and returned as given.
     */
    public String getDate_of_birth() {
        return date_of_birth==null?"":date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getFamous_family() {
        return famous_family==null?"":famous_family;
    }

    /**
     * Replaces the default outright. Passing null makes getFamous_family return "", not the
     * starting value, so leaving the default in place means not calling this at all.
     */
    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getSynch_type() {
        return synch_type==null?"":synch_type;
    }

    public void setSynch_type(String synch_type) {
        this.synch_type = synch_type;
    }

    public String getDeviceid() {
        return deviceid==null?"":deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getApptype() {
        return apptype==null?"":apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getApp_access_key() {
        return app_access_key==null?"":app_access_key;
    }

    public void setApp_access_key(String app_access_key) {
        this.app_access_key = app_access_key;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmpi() {
        return empi==null?"":empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored exactly as given. No mapping between codes and labels happens here, so the caller and
     * receiver must agree on the representation.
     */
    public String getGender() {
        return gender==null? "":gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSocial_relationship() {
        return social_relationship==null?"":social_relationship;
    }

    public void setSocial_relationship(String social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getLicense_number() {
        return license_number==null?"":license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getFamily_id() {
        return family_id==null?"":family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getId_card_url() {
        return id_card_url==null?"":id_card_url;
    }

    public void setId_card_url(String id_card_url) {
        this.id_card_url = id_card_url;
    }

    public String getSiteid() {
        return siteid==null?"":siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getMember_pid() {
        return member_pid==null?"":member_pid;
    }

    public void setMember_pid(String member_pid) {
        this.member_pid = member_pid;
    }

    public String getHousehold_address() {
        return household_address==null?"":household_address;
    }

    public void setHousehold_address(String household_address) {
        this.household_address = household_address;
    }

    public String getHousehold_province() {
        return household_province==null?"":household_province;
    }

    public void setHousehold_province(String household_province) {
        this.household_province = household_province;
    }

    public String getHousehold_city() {
        return household_city==null?"":household_city;
    }

    public void setHousehold_city(String household_city) {
        this.household_city = household_city;
    }

    public String getHousehold_district() {
        return household_district==null?"":household_district;
    }

    public void setHousehold_district(String household_district) {
        this.household_district = household_district;
    }

    public String getHousehold_township() {
        return household_township==null?"":household_township;
    }

    public void setHousehold_township(String household_township) {
        this.household_township = household_township;
    }

    public String getHousehold_neigh() {
        return household_neigh==null?"":household_neigh;
    }

    public void setHousehold_neigh(String household_neigh) {
        this.household_neigh = household_neigh;
    }

    public String getHousehold_detai_address() {
        return household_detai_address==null?"":household_detai_address;
    }

    public void setHousehold_detai_address(String household_detai_address) {
        this.household_detai_address = household_detai_address;
    }

    /**
     * Reads from the second address block. Returns "" when unset, even if household_address holds
     * a value.
     */
    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province==null?"":province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city==null?"":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district==null?"":district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township==null?"":township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getNeigh() {
        return neigh==null?"":neigh;
    }

    public void setNeigh(String neigh) {
        this.neigh = neigh;
    }

    public String getDetai_address() {
        return detai_address==null?"":detai_address;
    }

    public void setDetai_address(String detai_address) {
        this.detai_address = detai_address;
    }

    /**
     * Doctor and organization ids are independent strings. Nothing here checks that doctor_id
     * belongs to doctor_org_id.
     */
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
}
