/*
 * Holds a total and a list of items, each giving a siteid, pid, answer_number and name as Strings.
 * Every item getter returns "" for null, while getItems returns the list as set.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 站点问卷列表
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class SiteQuestionnaireBean {

    // Set on its own, so it need not match items.size().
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

        private String siteid;
        private String pid;
        /**
         * A String even though it holds a number-like value. Summing or sorting by it means
         * parsing it first, and "" comes back when it is unset, which Integer.parseInt would
         * reject.
         */
        private String answer_number;
        private String name;

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAnswer_number() {
            return answer_number == null ? "" : answer_number;
        }

        public void setAnswer_number(String answer_number) {
            this.answer_number = answer_number;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
