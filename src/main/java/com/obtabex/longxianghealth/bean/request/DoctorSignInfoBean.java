/*
 * Gathers what a doctor submits when signing a resident up. This covers the doctor's token, id,
 * organization and team; the crowd project and service pack; the resident's identity and contact
 * details; a current address block and a separate household address block; the householder's
 * identity and family link; and URLs for uploaded images and the agreement. All fields are Strings
 * set without checks. Every getter present turns null into an empty string. No field is derived
 * from another, so callers fill each one.
 */
package com.obtabex.longxianghealth.bean.request;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes that value and makes previously
 * serialized instances fail to read back. All fields are Strings, so every one takes part in
 * serialization.
 */
public class DoctorSignInfoBean implements Serializable{
    private String app_access_key;
    private String token;//签名医生token
    private String crowd_project_id;//人群项目id
    private String doctor_id;//签名医生id
    /**
     * Two organization identifiers are kept, org_id and org_bid. They are set and read
     * independently, and nothing here checks that they name the same organization.
     */
    private String org_id;//签名医生所属机构
    private String org_bid;//签名医生所属机构bussId
    private String team_id;//签约团队id
    private String siteid;
    /**
     * The login name and the phone the user typed are separate fields. Filling one never fills the
     * other, so both must be set explicitly.
     */
    private String username; //登陆用的用户名
    private String user_phone;//用户填写的手机号
    private String name;//姓名
    private String gender; //性别
    private String date_of_birth; //出生日期
    /**
     * The identity number is stored as entered and is not checked against id_card_type here.
     * issuing_authority is likewise free text.
     */
    private String id_card;//身份证号
    private String id_card_type; //证件类型
    private String issuing_authority;//签发机关
    /**
     * Current-address block: region ids from province down to neighborhood, plus a detailed
     * address. It is held apart from the household_ block below, and neither fills the other.
     */
    private String province;//省份id
    private String city;//城市id
    private String district;//区县id
    private String township;//街道id
    private String neigh;//居委会id
    private String detai_address;//详细地址
    private String famous_family;//民族
    private String address;//居住地址
    private String service_pack_id;//签约服务包id
    private String id_card_url;//证件图片
    /**
     * The fee is held as text, not a number. No parsing, rounding or currency handling happens in
     * this class.
     */
    private String service_package_total;//签约费用
    private String person_sign_name;//签约人姓名
    /**
     * Household address block, parallel in shape to the current-address block above. An empty
     * household_city stays "" even when city is set.
     */
    private String household_address;//户口地址
    private String household_province;//户口所属人省份id
    private String household_city;//户口所属人城市id
    private String household_district;//户口所属人区县id
    private String household_township;//户口所属人街道id
    private String household_neigh;//户口所属人居委会id
    private String household_detai_address;//户口所属人详细地址
    /**
     * Identity of the head of household, kept apart from the resident's own id_card and
     * id_card_type. social_relationship describes how the two relate, and all three are free
     * strings.
     */
    private String householder_id_card;//户主身份证号
    private String householder_id_card_type;//户主证件类型
    private String social_relationship;//与户主关系
    private String family_id;//家庭编码
    private String agreement_url;//签约协议的Url
    private String photo_url;//用户头像
    /**
     * A flag held as a String with no boolean conversion. An unset value reads as "", so callers
     * comparing it must treat "" as its own case.
     */
    private String is_face_sign;//是否刷脸签约
    private String signature_url;//电子签名的Url



    /**
     * Getters here map null to "" and pass anything else through unchanged, so an unset field and
     * one set to an empty string read the same.
     */
    public String getCrowd_project_id() {
        return crowd_project_id==null?"":crowd_project_id;
    }

    public void setCrowd_project_id(String crowd_project_id) {
        this.crowd_project_id = crowd_project_id;
    }

    public String getApp_access_key() {
        return app_access_key==null?"":app_access_key;
    }

    public void setApp_access_key(String app_access_key) {
        this.app_access_key = app_access_key;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDoctor_id() {
        return doctor_id==null?"":doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getSiteid() {
        return siteid==null?"":siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getOrg_bid() {
        return org_bid==null?"":org_bid;
    }

    public void setOrg_bid(String org_bid) {
        this.org_bid = org_bid;
    }

    public String getUsername() {
        return username==null?"":username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getOrg_id() {
        return org_id==null?"":org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getTeam_id() {
        return team_id==null?"":team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getUser_phone() {
        return user_phone==null?"":user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender==null?"":gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFamous_family() {
        return famous_family==null?"":famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getDate_of_birth() {
        return date_of_birth==null?"":date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId_card() {
        return id_card==null?"":id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_type() {
        return id_card_type==null?"":id_card_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    public String getIssuing_authority() {
        return issuing_authority==null?"":issuing_authority;
    }

    public void setIssuing_authority(String issuing_authority) {
        this.issuing_authority = issuing_authority;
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

    public String getService_pack_id() {
        return service_pack_id==null?"":service_pack_id;
    }

    public void setService_pack_id(String service_pack_id) {
        this.service_pack_id = service_pack_id;
    }

    /**
     * Reads the householder's number only. It does not fall back to id_card when unset and returns
     * "" instead.
     */
    public String getHouseholder_id_card() {
        return householder_id_card==null?"":householder_id_card;
    }

    public void setHouseholder_id_card(String householder_id_card) {
        this.householder_id_card = householder_id_card;
    }

    public String getHouseholder_id_card_type() {
        return householder_id_card_type==null?"":householder_id_card_type;
    }

    public void setHouseholder_id_card_type(String householder_id_card_type) {
        this.householder_id_card_type = householder_id_card_type;
    }

    public String getSocial_relationship() {
        return social_relationship==null?"":social_relationship;
    }

    public void setSocial_relationship(String social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getId_card_url() {
        return id_card_url==null?"":id_card_url;
    }

    public void setId_card_url(String id_card_url) {
        this.id_card_url = id_card_url;
    }

    /**
     * With the fee never set this returns "". Passing that to Double.parseDouble or new
     * java.math.BigDecimal throws NumberFormatException, so numeric callers must check for ""
     * first.
     */
    public String getService_package_total() {
        return service_package_total==null?"":service_package_total;
    }

    public void setService_package_total(String service_package_total) {
        this.service_package_total = service_package_total;
    }

    public String getPerson_sign_name() {
        return person_sign_name==null?"":person_sign_name;
    }

    public void setPerson_sign_name(String person_sign_name) {
        this.person_sign_name = person_sign_name;
    }

    /**
     * Family code, independent of the householder fields above. Reads "" when unset, and nothing
     * here checks it against social_relationship.
     */
    public String getFamily_id() {
        return family_id==null?"":family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getAgreement_url() {
        return agreement_url==null?"":agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getPhoto_url() {
        return photo_url==null?"":photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    /**
     * Returns the raw flag text. A caller testing for face signing gets "" when the flag was never
     * set.
     */
    public String getIs_face_sign() {
        return is_face_sign==null?"":is_face_sign;
    }

    public void setIs_face_sign(String is_face_sign) {
        this.is_face_sign = is_face_sign;
    }

    public void setSignature_url(String signature_url) {
        this.signature_url = signature_url;
    }
}
