/*
 * Holds a page of system messages: an int total and a list of ItemsBean entries. Each entry has an
 * id, send time, title, intro and image URL, plus the ints type and state. String getters give ""
 * for null. The ints default to 0, and the list is returned as stored, so it may be null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 系统消息列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class MessageBean {

    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        private String sendtime;
        private String title;
        private String intro;
        private String imgurl;
        /**
         * type and state are plain ints with no named constants here; 0 is both the default and a
         * possible value.
         */
        private int type;
        private int state;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * A missing image URL comes back as "", which callers can test with TextUtils.isEmpty
         * before loading.
         */
        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
