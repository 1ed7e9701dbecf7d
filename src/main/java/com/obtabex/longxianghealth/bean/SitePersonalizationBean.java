/*
 * Holds a total and a list of rows. Each row has an int id and its own list of children, and each
 * child carries only an int id.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 站点个性化功能
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class SitePersonalizationBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * A primitive int, so an id that was never set reads as 0 and cannot be told apart from a
         * real id of 0.
         */
        private int id;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * May be null: a row with no children list set returns null here rather than an empty
         * list.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
