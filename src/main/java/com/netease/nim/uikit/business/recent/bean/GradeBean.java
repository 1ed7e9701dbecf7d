/*
 * Holds site grade data: a site id, a site type, an is_contr flag kept as a string, an imrole
 * value and a list of ServicePackLevelBean entries, each carrying a grade string. The getters for
 * siteid and is_contr replace null with defaults, so callers get "" or 0 instead of null.
 */
package com.netease.nim.uikit.business.recent.bean;

import java.util.List;

public class GradeBean {


    private String siteid;
    private int site_type;
    private String is_contr;
    private List<ServicePackLevelBean> ServicePackLevel;
    private int imrole;

    public int getImrole() {
        return imrole;
    }

    public void setImrole(int imrole) {
        this.imrole = imrole;
    }

    public String getSiteid() {
        return siteid == null ? "" : siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public int getSite_type() {
        return site_type;
    }

    public void setSite_type(int site_type) {
        this.site_type = site_type;
    }

    /**
     * Stored as a String but returned as an int: null gives 0 and "1" gives 1, while an empty or
     * non-numeric string throws NumberFormatException.
     */
    public int getIs_contr() {
        return is_contr == null ? 0 : Integer.parseInt(is_contr);
    }

    public void setIs_contr(String is_contr) {
        this.is_contr = is_contr;
    }

    /**
     * Unlike siteid, this can return null when the list was never set.
     */
    public List<ServicePackLevelBean> getServicePackLevel() {
        return ServicePackLevel;
    }

    public void setServicePackLevel(List<ServicePackLevelBean> ServicePackLevel) {
        this.ServicePackLevel = ServicePackLevel;
    }


    public static class ServicePackLevelBean {
        private String grade;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }


}
