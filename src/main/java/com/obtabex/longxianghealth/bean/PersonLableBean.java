/*
 * Wraps a list of tag entries, each carrying a doctor id, a tag id, a tag name, a numeric type and
 * a selection flag. The outer accessors are named getLabel and setLabel but read and write the
 * field item. getLabel returns null when nothing was set, not an empty list. The isChoose flag on
 * each entry starts false and lives only in memory, for callers that track which tags are
 * selected.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 人员标签bean
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PersonLableBean {

    /**
     * item : [{"doctor_id":1621,"label_id":0,"tag_name":"我的签约"},{"doctor_id":1621,"label_id":1,"tag_name":"慢性病"},{"doctor_id":1621,"label_id":3,"tag_name":"孕产妇"},{"doctor_id":1621,"label_id":2,"tag_name":"老人"},{"doctor_id":1621,"label_id":1002001,"tag_name":"未签约"}]
     */

    private List<LabelBean> item;

    // Unlike the entry getters, this one has no null default, so callers must check for null
    // before iterating.
    public List<LabelBean> getLabel() {
        return item;
    }

    public void setLabel(List<LabelBean> label) {
        this.item = label;
    }

    public static class LabelBean {
        /**
         * doctor_id : 1621
         * label_id : 0
         * tag_name : 我的签约
         * type : 1013001 //科研项目
         * tag_name : 主动参与
         */

        private String doctor_id;
        private String label_id;
        private String tag_name;
        private int type;
        private boolean isChoose;

        /**
         * label_id为string类型
         */
        public LabelBean(String label_id, String tag_name) {
            this.label_id = label_id;
            this.tag_name = tag_name;
        }

        /**
         * Leaves label_id and doctor_id null, so their getters return "", and type stays 0.
         */
        public LabelBean(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getLabel_id() {
            return label_id == null ? "" : label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getTag_name() {
            return tag_name == null ? "" : tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
