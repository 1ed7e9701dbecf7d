/*
 * Models a two-level tree: an outer list of PackagesBean entries, each with string fields, two
 * boolean flags and a list of ItemsBean entries. Every class implements Serializable, so a whole
 * tree can be written with Java serialization as long as the lists assigned to it are
 * serializable, as ArrayList is. Apart from the accessors, the only logic is ItemsBean.isFree,
 * which works out availability from the use limit and use count. The getters hide null strings and
 * null item lists, but getPackages does not.
 */
package com.obtabex.longxianghealth.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgAllPackageBean implements Serializable {
    private List<PackagesBean> packages;

    /**
     * Returns the field as stored, so it is null until setPackages is called and callers must
     * check for null before iterating, unlike with getItems below.
     */
    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    public static class PackagesBean implements Serializable{

        private String remark;
        private String package_id;
        private String orgid;
        private String package_name;
        /**
         * original_price and price are strings and are never compared here. A caller working out a
         * discount must parse both first, and an unset one reads as an empty string, which
         * Double.parseDouble rejects with NumberFormatException.
         */
        private String original_price;
        private String ispay;
        private String price;
        private String linkurl;
        private String is_inval;
        private String agre_effe_time;
        /**
         * remainder is plain text with no numeric check, and no method here decrements or
         * otherwise updates it.
         */
        private String remainder;
        private String qgre_expi_time;
        private String siteid;
        /**
         * Both flags start false and change only through setChoose and setVisible; no other field
         * derives them, so nothing in this class resets them.
         */
        private boolean isChoose=false;
        private boolean isVisible=false;

        public String getOrgid() {
            return orgid==null?"":orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getSiteid() {
            return siteid==null?"":siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPackage_id() {
            return package_id==null?"":package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name==null?"":package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getOriginal_price() {
            return original_price==null?"":original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price==null?"":price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgre_effe_time() {
            return agre_effe_time==null?"":agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time==null?"":qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public String getIs_inval() {
            return is_inval==null?"":is_inval;
        }

        public void setIs_inval(String is_inval) {
            this.is_inval = is_inval;
        }

        public String getLinkurl() {
            return linkurl==null?"":linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getRemainder() {
            return remainder==null?"":remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }

        public String getIspay() {
            return ispay==null?"":ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        /**
         * Declared below the accessors, which is legal because field order in a Java class does
         * not affect its use in methods; it stays null until setItems is called.
         */
        private List<ItemsBean> items;

        /**
         * The field is named isChoose, but the accessor pair is isChoose() and setChoose(), the
         * JavaBeans boolean naming, so tools following that convention see a property called
         * choose.
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        /**
         * An unset list yields a new empty ArrayList on each call, so entries added to the result
         * are not kept; pass a list to setItems instead.
         */
        public List<ItemsBean> getItems() {
            return items==null?new ArrayList<>():items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Static nested and Serializable like its parent; an item carries its own package_id,
         * which nothing here checks against the enclosing package's package_id.
         */
        public static class ItemsBean implements Serializable{

            private String remark;
            private String item_name;
            private String item_id;
            private String package_id;
            private String item_detail_id;
            /**
             * item_type_id is a string here, so getItem_type_id returns an empty string when unset
             * rather than 0.
             */
            private String item_type_id;
            private boolean isChoose=false;
            /**
             * Both counts start at 0, so an item with neither one set is treated as free by
             * isFree.
             */
            private int item_use_count;
            private int item_limit_use;
            private String item_code;
            private double item_original_price;
            private double item_price;

            public String getItem_detail_id() {
                return item_detail_id==null?"":item_detail_id;
            }

            public void setItem_detail_id(String item_detail_id) {
                this.item_detail_id = item_detail_id;
            }

            public String getPackage_id() {
                return package_id==null?"":package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getItem_id() {
                return item_id==null?"":item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getRemark() {
                return remark==null?"":remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getItem_type_id() {
                return item_type_id==null?"":item_type_id;
            }

            public void setItem_type_id(String item_type_id) {
                this.item_type_id = item_type_id;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            // a limit of 0 means unlimited use; otherwise free while uses remain
            public boolean isFree(){
               // Worked cases: a limit of 0 with any count gives true through the first test. A
               // limit of 3 with a count of 1 gives 3 - 1 = 2 > 0, so true. A limit of 3 with a
               // count of 3 gives 0, so false. A count above the limit, such as 5 against 3, gives
               // -2, also false.
               return  (this.getItem_limit_use()==0)||(this.getItem_limit_use() - this.getItem_use_count())>0;
            }

            public String getItem_name() {
                return item_name==null?"":item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_code() {
                return item_code==null?"":item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public double getItem_original_price() {
                return item_original_price;
            }

            public void setItem_original_price(double item_original_price) {
                this.item_original_price = item_original_price;
            }

            public double getItem_price() {
                return item_price;
            }

            public void setItem_price(double item_price) {
                this.item_price = item_price;
            }

            public int getItem_limit_use() {
                return item_limit_use;
            }

            public void setItem_limit_use(int item_limit_use) {
                this.item_limit_use = item_limit_use;
            }

            public int getItem_use_count() {
                return item_use_count;
            }

            public void setItem_use_count(int item_use_count) {
                this.item_use_count = item_use_count;
            }
        }
    }
}
