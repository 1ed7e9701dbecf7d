/*
 * Holds one page of report list results: a total count and a list of ParsingListBean rows. Each
 * row has a task id, resident identifier, price, image link, name, status, doctor, site and an
 * integer report type. total and ParsingList are set independently, and nothing ties total to the
 * size of the list. getParsingList() returns the field as is, so an unset list is null, while each
 * row's String getters map null to "".
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 报告报告单列表bean
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class ReportListBean {

    /**
     * total : 50
     */

    private int total;
    private List<ParsingListBean> ParsingList;

    public List<ParsingListBean> getParsingList() {
        return ParsingList;
    }

    // Primitive int, so a response without total reads as 0 even when rows are present. For
    // example, a list of 10 rows with no total still gives getTotal() == 0.
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setParsingList(List<ParsingListBean> ParsingList) {
        this.ParsingList = ParsingList;
    }

    public static class ParsingListBean {
        /**
         * row_id : 802210806004449280
         * empi : 11903127146610200
         * name :
         * task_price : 31.20
         * img_url :
         * task_status : 签收
         * doctor_id : 601
         * own_site : 321283001
         * report_type : 1
         */

        private String row_id;
        private String empi;
        private String task_price;
        private String img_url;
        /**
         * May be empty, as in the sample row. Because null also reads as "", callers that need a
         * display name must supply their own fallback.
         */
        private String name;
        private String task_status;
        private String doctor_id;
        private String own_site;
        /**
         * Primitive int, so a row without report_type reads as 0, which callers cannot tell apart
         * from an explicit 0.
         */
        private int report_type;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getTask_price() {
            return task_price == null ? "" : task_price;
        }

        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }

        public String getImg_url() {
            return img_url == null ? "" : img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTask_status() {
            return task_status == null ? "" : task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getOwn_site() {
            return own_site == null ? "" : own_site;
        }

        public void setOwn_site(String own_site) {
            this.own_site = own_site;
        }

        public int getReport_type() {
            return report_type;
        }

        public void setReport_type(int report_type) {
            this.report_type = report_type;
        }
    }
}
