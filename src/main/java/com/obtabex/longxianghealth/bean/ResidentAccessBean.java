/*
 * Holds a list of resident service-visit entries. The accessors type the list elements as
 * PersonAccessBean.ItemsBean, so the ItemsBean declared in this class is a separate type that
 * getItems and setItems do not use. That ItemsBean describes one service item: plan, title,
 * resident identifier, remark, numeric state and state name, user name, phone, image, link,
 * reservation time, doctor, an untyped objid, scheduling numbers and ids. Its String getters map
 * null to "", its ints default to 0, and objid is returned raw.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 居民访问服务bean
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class ResidentAccessBean {

    private List<PersonAccessBean.ItemsBean> items;

    // Returns the field unchanged, so an unset list is null; check before iterating.
    public List<PersonAccessBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<PersonAccessBean.ItemsBean> items) {
        this.items = items;
    }

    // Per-item record whose only logic is mapping null strings to empty ones in the getters.
    public static class ItemsBean {
        /**
         * planid : 3
         * title : 服务项1
         * empi : 36540
         * remark : 描述
         * state : 3
         * userimgurl : fd506f02cd114e888b08a78721830b8e_0/0/0/0/10/1
         * reservetime : 2019-03-30 14:50:13
         * doctor_id : 0
         * objid :
         * reservetype : 1
         * interval : 1
         * endday : 5
         * taskstype : 1
         * id : 3
         * serveritemid : 3
         * statename : 递
         */

        private String planid;
        private String title;
        private String empi;
        private String remark;
        /**
         * state is numeric while statename holds its label separately. Nothing here keeps the two
         * consistent, so setting one does not update the other.
         */
        private int state;
        /**
         * username, userphone and linkurl do not appear in the sample above; when missing they
         * read as "".
         */
        private String username;
        private String userphone;
        private String userimgurl;
        private String linkurl;
        private String reservetime;
        private String doctor_id;
        /**
         * Declared as Object, so a value of any type, or null, can be held; in the sample it is
         * empty. getObjid has no default, so callers must check for null and the runtime type
         * before casting.
         */
        private Object objid;
        private int reservetype;
        /**
         * interval, endday and reservetype are ints, so each reads as 0 when absent. In the sample
         * interval is 1 and endday is 5; these values are stored here without any range check.
         */
        private int interval;
        private int endday;
        private int taskstype;
        private String id;
        private String serveritemid;
        private String statename;

        public String getPlanid() {
            return planid == null ? "" : planid;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserphone() {
            return userphone == null ? "" : userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getUserimgurl() {
            return userimgurl == null ? "" : userimgurl;
        }

        public void setUserimgurl(String userimgurl) {
            this.userimgurl = userimgurl;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getReservetime() {
            return reservetime == null ? "" : reservetime;
        }

        public void setReservetime(String reservetime) {
            this.reservetime = reservetime;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public Object getObjid() {
            return objid;
        }

        public void setObjid(Object objid) {
            this.objid = objid;
        }

        public int getReservetype() {
            return reservetype;
        }

        public void setReservetype(int reservetype) {
            this.reservetype = reservetype;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getEndday() {
            return endday;
        }

        public void setEndday(int endday) {
            this.endday = endday;
        }

        public int getTaskstype() {
            return taskstype;
        }

        public void setTaskstype(int taskstype) {
            this.taskstype = taskstype;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServeritemid() {
            return serveritemid == null ? "" : serveritemid;
        }

        public void setServeritemid(String serveritemid) {
            this.serveritemid = serveritemid;
        }

        public String getStatename() {
            return statename == null ? "" : statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }
    }
}
