/*
 * Holds one person's detail record as flat strings: identity, contact, several sets of address
 * parts, signing status and family fields, plus one label object taken from PersonInfoBean. Every
 * String getter turns a null field into "", so a missing value and an empty one read the same,
 * while getLabel can return null. Setters store values unchanged with no validation.
 */
package com.obtabex.longxianghealth.bean;

public class UserDetailByIdcardBean {

    private String empi;
    private String name;
    private String gender;
    /**
     * Age is a String, not a number, so callers must parse it and handle "" when it is missing.
     */
    private String age;
    private String avatar;
    private String phone;
    private String address;
    private String current_address;
    private String neighborhood;
    /**
     * province, city, district, township and hj_neigh form one set of address parts, separate from
     * the live_ set below and from the whole-address strings; nothing here keeps these sets
     * consistent with each other.
     */
    private String province;
    private String city;
    private String district;
    private String township;
    private String hj_neigh;
    private String id_card;
    /**
     * Status fields such as verified and is_sign are Strings, not booleans; this class does not
     * define which values mean yes or no, and unset reads as "".
     */
    private String verified;
    private String contact_number;
    private String site;
    /**
     * This is the only field whose type is another class's nested bean, and it is not null-guarded
     * like the Strings.
     */
    private PersonInfoBean.LabelBean label;
    private String live_province;
    private String live_city;
    private String live_district;
    private String live_township;
    private String live_neigh;
    private String regulatory_id;
    private String resid_address;
    private String sign_doctor_id;
    private String is_sign;
    private String im_account;
    private String person_birthe;
    private String person_social;
    private String family_id;
    private String famous_family;

    /**
     * Getters and setters appear in a different order from the fields, so find a property by name
     * rather than position when editing.
     */
    public String getRegulatory_id() {
        return regulatory_id == null ? "" : regulatory_id;
    }

    public void setRegulatory_id(String regulatory_id) {
        this.regulatory_id = regulatory_id;
    }

    public String getVerified() {
        return verified == null ? "" : verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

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

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrent_address() {
        return current_address == null ? "" : current_address;
    }

    public void setCurrent_address(String current_address) {
        this.current_address = current_address;
    }

    public String getNeighborhood() {
        return neighborhood == null ? "" : neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    /**
     * The live_ parts are independent of the province through hj_neigh fields, so setting one
     * group leaves the other untouched, and code filling both must set each field.
     */
    public String getLive_province() {
        return live_province == null ? "" : live_province;
    }

    public void setLive_province(String live_province) {
        this.live_province = live_province;
    }

    public String getLive_city() {
        return live_city == null ? "" : live_city;
    }

    public void setLive_city(String live_city) {
        this.live_city = live_city;
    }

    public String getLive_district() {
        return live_district == null ? "" : live_district;
    }

    public void setLive_district(String live_district) {
        this.live_district = live_district;
    }

    public String getLive_township() {
        return live_township == null ? "" : live_township;
    }

    public void setLive_township(String live_township) {
        this.live_township = live_township;
    }

    public String getLive_neigh() {
        return live_neigh == null ? "" : live_neigh;
    }

    public void setLive_neigh(String live_neigh) {
        this.live_neigh = live_neigh;
    }

    public String getResid_address() {
        return resid_address == null ? "" : resid_address;
    }

    public void setResid_address(String resid_address) {
        this.resid_address = resid_address;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township == null ? "" : township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getHj_neigh() {
        return hj_neigh == null ? "" : hj_neigh;
    }

    public void setHj_neigh(String hj_neigh) {
        this.hj_neigh = hj_neigh;
    }

    /**
     * Returned as stored apart from the null-to-"" rule; no format or length check is made here.
     */
    public String getId_card() {
        return id_card == null ? "" : id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getContact_number() {
        return contact_number == null ? "" : contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getSite() {
        return site == null ? "" : site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSign_doctor_id() {
        return sign_doctor_id == null ? "" : sign_doctor_id;
    }

    public void setSign_doctor_id(String sign_doctor_id) {
        this.sign_doctor_id = sign_doctor_id;
    }

    public String getIs_sign() {
        return is_sign == null ? "" : is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getFamily_id() {
        return family_id == null ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getPerson_social() {
        return person_social == null ? "" : person_social;
    }

    public void setPerson_social(String person_social) {
        this.person_social = person_social;
    }

    public String getFamous_family() {
        return famous_family == null ? "" : famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    /**
     * Kept as a String like every other scalar here, with no parsing, so its format is whatever
     * the setter was given.
     */
    public String getPerson_birthe() {
        return person_birthe == null ? "" : person_birthe;
    }

    public void setPerson_birthe(String person_birthe) {
        this.person_birthe = person_birthe;
    }

    /**
     * Returns the stored label or null, so check for null before reading its fields, unlike every
     * other getter in this class.
     */
    public PersonInfoBean.LabelBean getLabel() {
        return label;
    }

    /**
     * Stores the reference as given, so later changes to the passed LabelBean show through this
     * bean.
     */
    public void setLabel(PersonInfoBean.LabelBean label) {
        this.label = label;
    }
}
