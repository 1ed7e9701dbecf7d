/*
 * Holds the message home list, whose items each have an int sendtype, a title, a send time and an
 * int nums count. The title and send time getters map null to "". sendtype and nums read 0 when
 * unset, and getItems returns the list as stored, so it can be null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 消息首页
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class MessageHomeBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private int sendtype;
        private String title;
        private String sendtime;
        /**
         * nums is a plain int count that the bean neither limits nor formats.
         */
        private int nums;

        public int getSendtype() {
            return sendtype;
        }

        public void setSendtype(int sendtype) {
            this.sendtype = sendtype;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendtime() {
            return sendtime == null ? "" : sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }
    }
}
