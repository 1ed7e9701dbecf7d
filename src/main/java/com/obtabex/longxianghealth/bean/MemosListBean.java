/*
 * Holds a page of memo entries: the int total reported with the page and the list of items. Each
 * ItemsBean carries identifiers, contact and user data, a reservation time, a title, a remark and
 * a link as strings, plus three int fields: endday, reservetype and state. String getters replace
 * null with "". The int getters return 0 for an unset field, and getItems returns the list as
 * stored, which can be null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 备忘录列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class MemosListBean {

    // total is kept apart from items.size(), and the bean does not check that the two agree.
    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // Returned as stored, without the null-to-"" treatment the strings get; the result is null
    // when no items were set.
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        private String objid;
        private String empi;
        private String cardno;
        private String userphone;
        private String userimgurl;
        private String username;
        private String statename;
        /**
         * The reservation time is plain text that the bean never parses, so its format is whatever
         * was stored.
         */
        private String reservetime;
        private String title;
        private String remark;
        private String linkurl;
        /**
         * endday, reservetype and state are plain ints. 0 is both their default and possibly a
         * real value, so an unset field reads the same as 0.
         */
        private int endday;
        private int reservetype;
        private int state;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObjid() {
            return objid == null ? "" : objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getCardno() {
            return cardno == null ? "" : cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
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

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * statename is a text field held next to the int state; the bean keeps no link between the
         * two, so they can disagree.
         */
        public String getStatename() {
            return statename == null ? "" : statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getReservetime() {
            return reservetime == null ? "" : reservetime;
        }

        public void setReservetime(String reservetime) {
            this.reservetime = reservetime;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getEndday() {
            return endday;
        }

        public void setEndday(int endday) {
            this.endday = endday;
        }

        public int getReservetype() {
            return reservetype;
        }

        public void setReservetype(int reservetype) {
            this.reservetype = reservetype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
