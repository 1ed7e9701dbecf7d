/*
 * Holds a list of items, each a title, a statename and a linkurl, set and read through plain
 * getters and setters. Every String getter turns null into "", while the list getter returns the
 * field exactly as set.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 居民随访
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonAccessBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    // Item type of items. Its getters never return null, so callers can call String methods on
    // their results directly.
    public static class ItemsBean {

        private String title;
        private String statename;
        private String linkurl;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatename() {
            return statename == null ? "" : statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
