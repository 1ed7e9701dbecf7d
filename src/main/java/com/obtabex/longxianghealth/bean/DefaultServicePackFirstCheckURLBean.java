package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a url string with a list of service pack items: getUrl turns null into "", and getItems
 * turns a null list into a new empty ArrayList. Each ItemsBean has the same seven text fields as
 * DefaultServicePackBean, but the two classes share no code, so a field change in one is not
 * reflected in the other.
 */
public class DefaultServicePackFirstCheckURLBean {

    /**
     * items : [{"linkurl":"1","qgre_expi_time":"2019-12-31 23:59:59","agre_effe_time":"2019-01-01 00:00:00","service_pack_name":"高血压防治任务","service_pack_price":"0.10","service_pack_id":"A1453315425885999105","service_pack_org":"公卫办"},{"linkurl":"2","qgre_expi_time":"2019-12-31 23:59:59","agre_effe_time":"2019-01-01 00:00:00","service_pack_name":"糖尿病防治任务","service_pack_price":"0.10","service_pack_id":"A1453315425885999113","service_pack_org":"公卫办"}]
     */

    private String url;
    private List<ItemsBean> items;

    public String getUrl() {
        return url ==null?"": url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * When items is null, a fresh empty list is built on each call and not stored, so adding to it
     * has no effect on the bean; use setItems to attach a list.
     */
    public List<ItemsBean> getItems() {
        return items ==null?new ArrayList<ItemsBean>(): items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each getter maps null to "", and service_pack_price and the two time fields stay as text.
     */
    public static class ItemsBean {
        /**
         * linkurl : 1
         * qgre_expi_time : 2019-12-31 23:59:59
         * agre_effe_time : 2019-01-01 00:00:00
         * service_pack_name : 高血压防治任务
         * service_pack_price : 0.10
         * service_pack_id : A1453315425885999105
         * service_pack_org : 公卫办
         */

        private String linkurl;
        private String qgre_expi_time;
        private String agre_effe_time;
        private String service_pack_name;
        private String service_pack_price;
        private String service_pack_id;
        private String service_pack_org;

        public String getService_pack_id() {
            return service_pack_id ==null?"": service_pack_id;
        }

        public void setService_pack_id(String service_pack_id) {
            this.service_pack_id = service_pack_id;
        }

        public String getService_pack_name() {
            return service_pack_name ==null?"": service_pack_name;
        }

        public void setService_pack_name(String service_pack_name) {
            this.service_pack_name = service_pack_name;
        }

        public String getService_pack_org() {
            return service_pack_org ==null?"": service_pack_org;
        }

        public void setService_pack_org(String service_pack_org) {
            this.service_pack_org = service_pack_org;
        }

        /**
         * linkurl is plain text returned as stored, or "" when null.
         */
        public String getLinkurl() {
            return linkurl ==null?"": linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getService_pack_price() {
            return service_pack_price ==null?"": service_pack_price;
        }

        public void setService_pack_price(String service_pack_price) {
            this.service_pack_price = service_pack_price;
        }

        public String getAgre_effe_time() {
            return agre_effe_time ==null?"": agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time ==null?"": qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }
    }
}
