/*
 * Holds the full record of one person: twenty-three String fields, a list of LabelBean and a list
 * of ServicePackBean, each with a getter and setter. Every String getter turns null into "", while
 * the two list getters return the field as set, which may be null. The class and both nested types
 * implement Serializable, so the whole object, lists included, can be written and read back with
 * Java serialization.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 居民主页
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonMainBean implements Serializable {

    // No serialVersionUID is declared, so Java serialization derives one from the class shape.
    // Adding, removing or retyping a field here changes that id, and bytes written under the
    // earlier shape then fail to read back.
    private String empi;
    private String name;
    private String gender;
    private String age;
    private String phone;
    private String avatar;
    // This single address string sits beside the separate province, city, district, township,
    // neigh and detai_address parts. No code here builds one from the others, so each must be set
    // on its own.
    private String address;
    private String site;
    private String record_url;
    // Like every String getter here, getIm_account gives "" for a missing value. A check for
    // absence must therefore test isEmpty rather than null.
    private String im_account;
    private String pseudonym_certif;
    private String famous_family;
    private String id_card;
    private String id_card_type;
    // Kept as text like every other String field. Nothing here parses or checks its format, and
    // age is stored apart from it, so the two are not kept in step.
    private String date_of_birth;
    private String province;
    private String city;
    private String district;
    private String township;
    private String neigh;
    private String detai_address;
    private String social_relationship;
    private String family_id;
    // These hold lists of the nested types. For the object to serialize, the List implementation
    // set here must itself be Serializable, as java.util.ArrayList is.
    private List<LabelBean> label;
    private List<ServicePackBean> service_pack;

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

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSite() {
        return site == null ? "" : site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getRecord_url() {
        return record_url == null ? "" : record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    public String getIm_account() {
        return im_account == null ? "" : im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getPseudonym_certif() {
        return pseudonym_certif == null ? "" : pseudonym_certif;
    }

    public void setPseudonym_certif(String pseudonym_certif) {
        this.pseudonym_certif = pseudonym_certif;
    }

    public String getFamous_family() {
        return famous_family == null ? "" : famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getId_card() {
        return id_card == null ? "" : id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_type() {
        return id_card_type == null ? "" : id_card_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    public String getDate_of_birth() {
        return date_of_birth == null ? "" : date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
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

    public String getNeigh() {
        return neigh == null ? "" : neigh;
    }

    public void setNeigh(String neigh) {
        this.neigh = neigh;
    }

    public String getDetai_address() {
        return detai_address == null ? "" : detai_address;
    }

    public void setDetai_address(String detai_address) {
        this.detai_address = detai_address;
    }

    public String getSocial_relationship() {
        return social_relationship == null ? "" : social_relationship;
    }

    public void setSocial_relationship(String social_relationship) {
        this.social_relationship = social_relationship;
    }

    public String getFamily_id() {
        return family_id == null ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    // Returns the stored list itself, which is null when none was set, so callers must check
    // before iterating.
    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    // Follows the same null rule as getLabel: no empty list is substituted.
    public List<ServicePackBean> getService_pack() {
        return service_pack;
    }

    public void setService_pack(List<ServicePackBean> service_pack) {
        this.service_pack = service_pack;
    }

    // Must implement Serializable because it is reached from the label list. A non-serializable
    // element would make writing the outer object throw NotSerializableException.
    public static class LabelBean implements Serializable {

        private String label_name;

        public String getLabel_name() {
            return label_name == null ? "" : label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

    // Serializable for the same reason as LabelBean. Holds a pack name and two time strings.
    public static class ServicePackBean implements Serializable {

        private String service_pack_name;
        /**
         * Both time values are plain Strings, so ordering or comparing them as dates needs parsing
         * by the caller. Their getters give "" when they are unset.
         */
        private String agre_effe_time;
        private String qgre_expi_time;

        public String getService_pack_name() {
            return service_pack_name == null ? "" : service_pack_name;
        }

        public void setService_pack_name(String service_pack_name) {
            this.service_pack_name = service_pack_name;
        }

        public String getAgre_effe_time() {
            return agre_effe_time == null ? "" : agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time == null ? "" : qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }
    }
}
