/*
 * Holds one page of items, each with an id, title, create_time, message_intro and a details list,
 * beside a separate total count. The details entries reuse
 * PushDetailsBean.PushListDoctorsBean.ItemBean rather than a type of their own, so a change to
 * that type changes these too.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 推送记录列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PushMessageBean {

    // Set independently of item, so it can differ from the number of entries in the list.
    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {

        private String id;
        private String title;
        private String create_time;
        private String message_intro;
        private List<PushDetailsBean.PushListDoctorsBean.ItemBean> details;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * create_time stays a String, and no date parsing happens here.
         */
        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMessage_intro() {
            return message_intro == null ? "" : message_intro;
        }

        public void setMessage_intro(String message_intro) {
            this.message_intro = message_intro;
        }

        /**
         * Returns the list as stored, or null when unset. Only the String getters fall back to "".
         */
        public List<PushDetailsBean.PushListDoctorsBean.ItemBean> getDetails() {
            return details;
        }

        public void setDetails(List<PushDetailsBean.PushListDoctorsBean.ItemBean> details) {
            this.details = details;
        }
    }
}
