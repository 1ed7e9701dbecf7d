package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Wraps a list of coding entries, each with coding_id, coding_name, siteid and an adlevel int.
 * Unlike the other list getters here, getCoding returns the field as is, so it can be null and
 * callers must check before iterating.
 */
public class DicionsBean {

    /**
     * coding : [{"coding_id":"534785000444","coding_name":"通过接种新疫苗为疾病预防做准备","siteid":"0"},{"coding_id":"534785000445","coding_name":"通过对健康正确的理念为疾病预防做准备","siteid":"0"},{"coding_id":"534785000446","coding_name":"专业康复治疗","siteid":"0"},{"coding_id":"534785000447","coding_name":"健康指导与宣教","siteid":"0"}]
     */

    private List<CodingBean> coding;

    /**
     * Returns null when no coding list was set; there is no empty-list fallback.
     */
    public List<CodingBean> getCoding() {
        return coding;
    }

    public void setCoding(List<CodingBean> coding) {
        this.coding = coding;
    }

    /**
     * String getters return "" for null, and adlevel reads 0 when absent, which matches an
     * explicit level of 0.
     */
    public static class CodingBean {
        /**
         * coding_id :week
         * coding_name : 星期一
         * siteid : 650181
         */

        private String coding_id;
        private String coding_name;
        private String siteid;
        private int adlevel;

        public String getCoding_id() {
            return coding_id ==null?"": coding_id;
        }

        public void setCoding_id(String coding_id) {
            this.coding_id = coding_id;
        }

        public String getCoding_name() {
            return coding_name ==null?"": coding_name;
        }

        public void setCoding_name(String coding_name) {
            this.coding_name = coding_name;
        }

        public int getAdlevel() {
            return adlevel;
        }

        public void setAdlevel(int adlevel) {
            this.adlevel = adlevel;
        }

        public String getSiteid() {
            return siteid ==null?"": siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

}
