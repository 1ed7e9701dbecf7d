/*
 * Holds a signing record as three nested levels of plain data. The outer object carries person,
 * doctor and period fields plus a list of packages. Each package carries pricing and status fields
 * plus a list of items, and each item carries its own prices and usage counts. Every String getter
 * turns a null field into an empty string and both list getters turn a null list into a new empty
 * list, so readers never get null from these beans. Numeric fields read as zero until set, and
 * setters store values as given with no checks.
 */
package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

public class SignInfoBean {

    private String empi;
    private String resi_name;
    private String resi_avatar;
    private String doctor_id;
    private String doctor_name;
    private String doctor_avatar;
    /**
     * Start and end times are kept as strings exactly as supplied, and nothing here parses or
     * compares them, so their format is set by whoever fills the bean.
     */
    private String signing_start_time;
    private String signing_end_time;
    /**
     * Stored on its own rather than derived from the two time strings, so it can disagree with
     * them; it reads as 0 when never set.
     */
    private int remaining_days;
    private List<PackagesBean> packages;

    public String getEmpi() {
        // A null and an explicitly empty value both come back as "", so a missing value cannot be
        // told apart from a blank one through this getter; the same holds for every String getter
        // in this file.
        return empi == null ? "" : empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getResi_name() {
        return resi_name == null ? "" : resi_name;
    }

    public void setResi_name(String resi_name) {
        this.resi_name = resi_name;
    }

    public String getResi_avatar() {
        return resi_avatar == null ? "" : resi_avatar;
    }

    public void setResi_avatar(String resi_avatar) {
        this.resi_avatar = resi_avatar;
    }

    public String getDoctor_id() {
        return doctor_id == null ? "" : doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name == null ? "" : doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_avatar() {
        return doctor_avatar == null ? "" : doctor_avatar;
    }

    public void setDoctor_avatar(String doctor_avatar) {
        this.doctor_avatar = doctor_avatar;
    }

    public String getSigning_start_time() {
        return signing_start_time == null ? "" : signing_start_time;
    }

    public void setSigning_start_time(String signing_start_time) {
        this.signing_start_time = signing_start_time;
    }

    public String getSigning_end_time() {
        return signing_end_time == null ? "" : signing_end_time;
    }

    public void setSigning_end_time(String signing_end_time) {
        this.signing_end_time = signing_end_time;
    }

    public int getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(int remaining_days) {
        this.remaining_days = remaining_days;
    }

    public List<PackagesBean> getPackages() {
        // When the field is null, a new empty list is built on each call and not stored, so
        // anything added to that returned list is lost; attach a list with setPackages first. When
        // the field is set, the stored list itself is returned, so changes to it reach this bean.
        return packages == null ? new ArrayList<PackagesBean>() : packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * As a static nested class it needs no outer SignInfoBean instance, and it is tied to one only
     * by sitting in its packages list.
     */
    public static class PackagesBean {

        private String package_bid;
        private String package_id;
        private String package_name;
        /**
         * Both prices read as 0.0 until set, and no rounding or comparison between them is done
         * here.
         */
        private double original_price;
        private double price;
        private String agre_effe_time;
        private String qgre_expi_time;
        /**
         * Kept as a String rather than a boolean; this class gives no meaning to its values, and a
         * null reads as "".
         */
        private String is_inval;
        private String siteid;
        private String protocol_id;
        private List<ItemsBean> items;

        public String getPackage_bid() {
            return package_bid == null ? "" : package_bid;
        }

        public void setPackage_bid(String package_bid) {
            this.package_bid = package_bid;
        }

        public String getPackage_id() {
            return package_id == null ? "" : package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name == null ? "" : package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAgre_effe_time() {
            return agre_effe_time == null ? "" : agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time == null ? "" : qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public String getIs_inval() {
            return is_inval == null ? "" : is_inval;
        }

        public void setIs_inval(String is_inval) {
            this.is_inval = is_inval;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getProtocol_id() {
            return protocol_id == null ? "" : protocol_id;
        }

        public void setProtocol_id(String protocol_id) {
            this.protocol_id = protocol_id;
        }

        public List<ItemsBean> getItems() {
            // Same rule as getPackages: a null field yields a fresh, unstored empty list, so call
            // setItems before adding items through the getter.
            return items == null ? new ArrayList<ItemsBean>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Its package_id is separate from the enclosing package's own package_id, and nothing here
         * keeps the two equal.
         */
        public static class ItemsBean {

            private String item_detail_id;
            private String package_id;
            private String item_id;
            private String item_name;
            private String item_code;
            private double item_original_price;
            private double item_price;
            /**
             * Limit and count are independent ints with no check between them; both read as 0 when
             * unset, so an item whose limit was never set looks the same as one with an explicit
             * limit of 0.
             */
            private int item_limit_use;
            private int item_use_count;
            /**
             * An int, unlike the String ids above, so a missing value reads as 0 rather than "".
             */
            private int item_type_id;

            public String getItem_detail_id() {
                return item_detail_id == null ? "" : item_detail_id;
            }

            public void setItem_detail_id(String item_detail_id) {
                this.item_detail_id = item_detail_id;
            }

            public String getPackage_id() {
                return package_id == null ? "" : package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getItem_id() {
                return item_id == null ? "" : item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name == null ? "" : item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_code() {
                return item_code == null ? "" : item_code;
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

            public int getItem_type_id() {
                return item_type_id;
            }

            public void setItem_type_id(int item_type_id) {
                this.item_type_id = item_type_id;
            }
        }
    }
}
