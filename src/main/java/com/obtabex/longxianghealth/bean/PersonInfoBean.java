/*
 * Holds one person's record as flat string fields plus two lists of LabelBean tags, each read and
 * written through a getter and setter pair. Every String getter turns a null field into an empty
 * string, and both list getters turn a null field into a new empty ArrayList, so callers can read
 * any property without null checks. Setters store the value as given, including null, and that
 * null reappears only as the default on the next read. Both the outer class and LabelBean
 * implement Serializable, so a whole record with its tags can go through Java serialization.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoBean implements Serializable {

    private String empi;
    private String personal_id;
    private String name;
    private String gender;
    private String age;
    private String file_number;
    private String site;
    private String id_card;
    private String current_address;
    private String contact_number;
    private String address;
    private String contact;
    private String sign_doctor_id;
    private String is_sign;
    private String phone;
    private String neighborhood;
    private String resid_address;
    private String avatar;
    /**
     * Tag list; label and index_para share the LabelBean element type, so the same nested class
     * describes entries of both lists.
     */
    private List<LabelBean> label;
    private List<LabelBean> index_para;

    /**
     * Returns the stored list itself when one is set, so changes to it show in the bean. When the
     * field is null it returns a fresh empty list that is not stored, so adding to it leaves
     * index_para null and the next call returns another empty list.
     */
    public List<LabelBean> getIndex_para() {
        return index_para == null ? new ArrayList<>() : index_para;
    }

    public void setIndex_para(List<LabelBean> index_para) {
        this.index_para = index_para;
    }

    /**
     * As with every String getter here, a field set to null reads back as "", so an empty result
     * does not tell an unset value apart from an empty one.
     */
    public String getPersonal_id() {
        return personal_id == null ? "" : personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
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

    public String getNeighborhood() {
        return neighborhood == null ? "" : neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getResid_address() {
        return resid_address == null ? "" : resid_address;
    }

    public void setResid_address(String resid_address) {
        this.resid_address = resid_address;
    }

    public String getId_card() {
        return id_card == null ? "" : id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCurrent_address() {
        return current_address == null ? "" : current_address;
    }

    public void setCurrent_address(String current_address) {
        this.current_address = current_address;
    }

    public String getContact_number() {
        return contact_number == null ? "" : contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFile_number() {
        return file_number == null ? "" : file_number;
    }

    public void setFile_number(String file_number) {
        this.file_number = file_number;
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

    /**
     * Same rule as getIndex_para. For example, on a bean whose label is null, getLabel().add(tag)
     * adds to a throwaway list, and getLabel().size() still returns 0 afterwards.
     */
    public List<LabelBean> getLabel() {
        return label == null ? new ArrayList<>() : label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    /**
     * Tag entry used by both lists. It must be Serializable because Java serialization of the
     * outer record writes every element of those lists. Only the two constructors below are
     * declared, so there is no no-argument constructor, and both leave label_type and label_row_id
     * at their defaults (0 and null).
     */
    public static class LabelBean implements Serializable {
        /**
         * label_id stays null here, so getLabel_id() returns "".
         */
        public LabelBean(String label_name) {
            this.label_name = label_name;
        }

        public LabelBean(String label_id, String label_name) {
            this.label_id = label_id;
            this.label_name = label_name;
        }

        /**
         * label_id : 1
         * label_name : 慢性病
         */

        private String label_id;
        private String label_name;
        private int label_type;
        private String label_row_id;

        public String getLabel_id() {
            return label_id == null ? "" : label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name == null ? "" : label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        /**
         * Primitive field, so a type that was never set reads as 0 rather than through a
         * null-to-default mapping.
         */
        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }

        public String getLabel_row_id() {
            return label_row_id == null ? "" : label_row_id;
        }

        public void setLabel_row_id(String label_row_id) {
            this.label_row_id = label_row_id;
        }
    }
}
