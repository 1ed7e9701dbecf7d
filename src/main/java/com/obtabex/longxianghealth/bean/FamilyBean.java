/*
 * Carries a family member list whose entries each hold a member's identity, contact, site,
 * relation and status fields as Strings. Both the outer class and MemberFamilyBean implement
 * Serializable, so the whole structure can go through Java serialization. That also requires the
 * stored List object to be serializable, as ArrayList is. Every member getter turns null into "",
 * and getMember_family falls back to an empty list.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员
 */
public class FamilyBean implements Serializable {

    private List<MemberFamilyBean> member_family;

    /**
     * A null list yields a new empty ArrayList on each call, and it is not stored, so items added
     * to it are lost; call setMember_family to attach a list.
     */
    public List<MemberFamilyBean> getMember_family() {
        return member_family==null?new ArrayList<MemberFamilyBean>():member_family;
    }

    public void setMember_family(List<MemberFamilyBean> member_family) {
        this.member_family = member_family;
    }

    /**
     * Flags and numbers such as is_sign, member_sex, member_age and member_state are Strings, so
     * compare them as text, with "" standing for unset.
     */
    public static class MemberFamilyBean implements Serializable {

        /**
         * is_sign is text, not a boolean, and its values are not interpreted in this class.
         */
        private String is_sign;
        private String member_empi;
        /**
         * member_relation_id and member_relation are set separately, so the id and the text can
         * disagree.
         */
        private String member_relation_id;
        private String member_name;
        private String member_mobile;
        private String member_siteid;
        private String member_sex;
        private String member_id_card;
        /**
         * member_age is text, so parse it before comparing ages and expect "" when unset.
         */
        private String member_age;
        private String member_state;
        private String member_address;
        private String member_relation;

        public String getIs_sign() {
            return is_sign==null?"":is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getMember_empi() {
            return member_empi==null?"":member_empi;
        }

        public void setMember_empi(String member_empi) {
            this.member_empi = member_empi;
        }

        public String getMember_relation_id() {
            return member_relation_id==null?"":member_relation_id;
        }

        public void setMember_relation_id(String member_relation_id) {
            this.member_relation_id = member_relation_id;
        }

        public String getMember_name() {
            return member_name==null?"":member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_mobile() {
            return member_mobile==null?"":member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        /**
         * Returns "" when null.
         */
        public String getMember_siteid() {
            return member_siteid==null?"":member_siteid;
        }

        public void setMember_siteid(String member_siteid) {
            this.member_siteid = member_siteid;
        }

        public String getMember_sex() {
            return member_sex==null?"":member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_id_card() {
            return member_id_card==null?"":member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getMember_age() {
            return member_age==null?"":member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_state() {
            return member_state==null?"":member_state;
        }

        public void setMember_state(String member_state) {
            this.member_state = member_state;
        }

        public String getMember_address() {
            return member_address==null?"":member_address;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public String getMember_relation() {
            return member_relation==null?"":member_relation;
        }

        public void setMember_relation(String member_relation) {
            this.member_relation = member_relation;
        }
    }
}
