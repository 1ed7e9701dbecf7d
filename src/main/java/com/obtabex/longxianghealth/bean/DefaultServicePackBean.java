package com.obtabex.longxianghealth.bean;

/**
 * Holds one service pack record as plain text fields, each getter returning "" in place of null.
 * The price and the two time fields are Strings, so numeric or date comparisons need explicit
 * parsing by the caller. The same seven fields appear in
 * DefaultServicePackFirstCheckURLBean.ItemsBean, a separate class that shares no code with this
 * one.
 */
public class DefaultServicePackBean {
    /**
     * service_pack_id : A1453315425885999105
     * service_pack_name : 高血压防治任务
     * service_pack_org : 公卫办
     * linkurl : 1
     * service_pack_price : 0.10
     * agre_effe_time : 2019-01-01 00:00:00
     * qgre_expi_time : 2019-12-31 23:59:59
     */

    private String service_pack_id;
    private String service_pack_name;
    private String service_pack_org;
    private String linkurl;
    /**
     * The price is kept as text, so parse it with BigDecimal rather than double if exact amounts
     * matter.
     */
    private String service_pack_price;
    /**
     * Time text is returned as stored; an unset value reads as "", which a date parser would
     * reject, so check isEmpty first.
     */
    private String agre_effe_time;
    private String qgre_expi_time;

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
