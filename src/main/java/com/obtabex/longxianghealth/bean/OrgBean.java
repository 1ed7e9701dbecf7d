/*
 * Wraps a list of ItemBean entries, each holding org_id and org_name strings whose getters return
 * empty strings for null; both classes implement Serializable.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;
import java.util.List;

public class OrgBean implements Serializable {

    private List<ItemBean> org;

    /**
     * Returns the list as stored, so it is null until setOrg is called.
     */
    public List<ItemBean> getOrg() {
        return org;
    }

    public void setOrg(List<ItemBean> org) {
        this.org = org;
    }

    public static class ItemBean implements Serializable {

        private String org_id;
        private String org_name;

        public String getOrg_id() {
            return org_id==null?"":org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name==null?"":org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }
}
