/*
 * Holds a page of doctor dynamics: a total count and a list of entries, each with id, year, month
 * and title strings. The entry getters map null to "", but getDoctorDynamic returns the list as
 * stored, so it can be null and callers should check it before iterating. total is an int and
 * reads 0 when never set.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 医生动态列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class DynamicsBean {

    private int total;
    private List<DoctorDynamicBean> DoctorDynamic;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DoctorDynamicBean> getDoctorDynamic() {
        return DoctorDynamic;
    }

    public void setDoctorDynamic(List<DoctorDynamicBean> DoctorDynamic) {
        this.DoctorDynamic = DoctorDynamic;
    }

    public static class DoctorDynamicBean {

        private String id;
        /**
         * Year and month are separate strings, so a caller that groups or sorts by date must
         * combine and parse them itself.
         */
        private String years;
        private String month;
        private String dynamic_title;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYears() {
            return years == null ? "" : years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getMonth() {
            return month == null ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDynamic_title() {
            return dynamic_title == null ? "" : dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }
    }
}
