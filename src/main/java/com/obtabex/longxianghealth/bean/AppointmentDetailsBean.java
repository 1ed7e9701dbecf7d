/*
 * Carries one appointment record in two parts: a task item with its own id and numeric state, and
 * a reservation item with order, contact, price and timing fields plus one nested detail record.
 * Every String getter in the three nested classes turns a null field into an empty string, so
 * callers can test with isEmpty instead of a null check. The int and double fields read as 0 when
 * never set. getTask_item, getReservate_item and getDetailitems return null when unset, so callers
 * must check them before reaching into nested fields. Setters store values unchanged.
 */
package com.obtabex.longxianghealth.bean;

public class AppointmentDetailsBean {

    private TaskItemBean task_item;
    private ReservateItemBean reservate_item;

    /**
     * Returns the stored task item as is, with no fallback, so the result is null if no task item
     * was set.
     */
    public TaskItemBean getTask_item() {
        return task_item;
    }

    public void setTask_item(TaskItemBean task_item) {
        this.task_item = task_item;
    }

    /**
     * Like getTask_item, this returns null when unset rather than an empty object.
     */
    public ReservateItemBean getReservate_item() {
        return reservate_item;
    }

    public void setReservate_item(ReservateItemBean reservate_item) {
        this.reservate_item = reservate_item;
    }

    /**
     * Task part of the appointment: id and statename are text with empty-string fallbacks.
     * taskstype, state and dostate are raw ints whose codes are not mapped in this class, so any
     * code that branches on them must use the same numbers the sender supplies.
     */
    public static class TaskItemBean {
        /**
         * id : 40294938810154
         * taskstype : 2
         * state : 3
         * statename : 待评价
         */

        private String id;
        /**
         * taskstype and state default to 0 when never set, so a 0 here cannot be told apart from a
         * missing value.
         */
        private int taskstype;
        private int state;
        private String statename;

        private int dostate;   //是否通讯过

        public String getId() {
            // A null id becomes "", so an empty result means the id was either unset or sent
            // empty.
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTaskstype() {
            return taskstype;
        }

        public void setTaskstype(int taskstype) {
            this.taskstype = taskstype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatename() {
            // Nothing here keeps statename in step with state; each setter changes only its own
            // field.
            return statename==null?"":statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        /**
         * 是否已沟通过
         */
        public int getDostate() {
            return dostate;
        }

        public void setDostate(int dostate) {
            this.dostate = dostate;
        }
    }

    /**
     * Reservation part: most fields are Strings, including times such as r_time, createtime,
     * accepttime and canceltime, and t_age; these are kept as text and never parsed here. Person
     * fields come in two parallel groups prefixed r_ and t_, each with its own name, empi and
     * mobile. state, reservationtype and isff are raw ints, and detailitems nests a single detail
     * record rather than a list.
     */
    public static class ReservateItemBean {

        /**
         * reservationtype, state and isff are primitives that read 0 when absent, the same as an
         * explicit 0.
         */
        private int reservationtype;
        private String id;
        private String orderno;
        private String r_username;
        private String r_empi;
        private String r_mobile;
        private String r_doctorname;
        private String r_doctormobile;
        private String r_doctorid;
        private String address;
        private int state;
        private String statemark;
        /**
         * price is a double, so decimal amounts are stored in binary floating point; compare or
         * format it with rounding rather than exact equality, since for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        /**
         * priceremark is separate text; nothing ties it to price.
         */
        private String priceremark;
        private String r_time;
        private String siteid;
        private String createtime;
        private int isff;
        private String t_username;
        private String t_empi;
        private String t_mobile;
        /**
         * t_age is text, not a number, so parse it before any arithmetic and expect "" when unset.
         */
        private String t_age;
        private String t_idcard;
        private String accepttime;
        private String doctorimg;
        private String endday;
        private String canceltime;
        private String remark;
        private String team_id;
        private String r_userimg;
        /**
         * This is the only field here that is neither a String nor a primitive, and its getter
         * returns null when unset.
         */
        private DetailitemsBean detailitems;


        /**
         * Null becomes ""; the raw time text is returned without parsing, so any ordering by it
         * depends on its text format.
         */
        public String getAccepttime() {
            return accepttime==null?"":accepttime;
        }

        public void setAccepttime(String accepttime) {
            this.accepttime = accepttime;
        }

        public String getAddress() {
            return address==null?"":address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCanceltime() {
            return canceltime==null?"":canceltime;
        }

        public void setCanceltime(String canceltime) {
            this.canceltime = canceltime;
        }

        public String getCreatetime() {
            return createtime==null?"":createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDoctorimg() {
            return doctorimg==null?"":doctorimg;
        }

        public void setDoctorimg(String doctorimg) {
            this.doctorimg = doctorimg;
        }

        public String getEndday() {
            return endday==null?"":endday;
        }

        public void setEndday(String endday) {
            this.endday = endday;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsff() {
            return isff;
        }

        public void setIsff(int isff) {
            this.isff = isff;
        }

        public String getOrderno() {
            return orderno==null?"":orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Returns the raw double, which is 0.0 when never set.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPriceremark() {
            return priceremark==null?"":priceremark;
        }

        public void setPriceremark(String priceremark) {
            this.priceremark = priceremark;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReservationtype() {
            return reservationtype;
        }

        public void setReservationtype(int reservationtype) {
            this.reservationtype = reservationtype;
        }

        public String getR_doctorid() {
            return r_doctorid==null?"":r_doctorid;
        }

        public void setR_doctorid(String r_doctorid) {
            this.r_doctorid = r_doctorid;
        }

        public String getR_doctormobile() {
            return r_doctormobile==null?"":r_doctormobile;
        }

        public void setR_doctormobile(String r_doctormobile) {
            this.r_doctormobile = r_doctormobile;
        }

        public String getR_doctorname() {
            return r_doctorname==null?"":r_doctorname;
        }

        public void setR_doctorname(String r_doctorname) {
            this.r_doctorname = r_doctorname;
        }

        public String getR_empi() {
            return r_empi==null?"":r_empi;
        }

        public void setR_empi(String r_empi) {
            this.r_empi = r_empi;
        }

        public String getR_mobile() {
            return r_mobile==null?"":r_mobile;
        }

        public void setR_mobile(String r_mobile) {
            this.r_mobile = r_mobile;
        }

        /**
         * r_time is returned as raw text, or "" if null.
         */
        public String getR_time() {
            return r_time==null?"":r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }

        public String getR_userimg() {
            return r_userimg==null?"":r_userimg;
        }

        public void setR_userimg(String r_userimg) {
            this.r_userimg = r_userimg;
        }

        public String getR_username() {
            return r_username==null?"":r_username;
        }

        public void setR_username(String r_username) {
            this.r_username = r_username;
        }

        /**
         * siteid is text and comes back as "" when unset.
         */
        public String getSiteid() {
            return siteid==null?"":siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        /**
         * This state is a separate field from TaskItemBean's state; the two are not linked, so
         * reading one says nothing about the other.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatemark() {
            return statemark==null?"":statemark;
        }

        public void setStatemark(String statemark) {
            this.statemark = statemark;
        }

        /**
         * team_id comes back as "" when null.
         */
        public String getTeam_id() {
            return team_id==null?"":team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getT_age() {
            return t_age==null?"":t_age;
        }

        public void setT_age(String t_age) {
            this.t_age = t_age;
        }

        public String getT_empi() {
            return t_empi==null?"":t_empi;
        }

        public void setT_empi(String t_empi) {
            this.t_empi = t_empi;
        }

        /**
         * t_idcard is returned as stored text, or "" when null.
         */
        public String getT_idcard() {
            return t_idcard==null?"":t_idcard;
        }

        public void setT_idcard(String t_idcard) {
            this.t_idcard = t_idcard;
        }

        public String getT_mobile() {
            return t_mobile==null?"":t_mobile;
        }

        public void setT_mobile(String t_mobile) {
            this.t_mobile = t_mobile;
        }

        public String getT_username() {
            return t_username==null?"":t_username;
        }

        public void setT_username(String t_username) {
            this.t_username = t_username;
        }

        /**
         * Returns null when no detail object was set, so guard before calling its getters.
         */
        public DetailitemsBean getDetailitems() {
            return detailitems;
        }

        public void setDetailitems(DetailitemsBean detailitems) {
            this.detailitems = detailitems;
        }

        /**
         * One detail record of the reservation. It repeats price, priceremark, reservationtype,
         * isff, r_empi and createtime from the enclosing item but holds its own copies, so the two
         * can differ and setting one leaves the other untouched. reservation_id is a separate
         * String, not a reference to the enclosing id field.
         */
        public static class DetailitemsBean {
            /**
             * id : 598
             * reservation_id : b101b5db91b740259801a85a49e5883b
             * r_empi :
             * item_id :
             * item_name : 希腊
             * package_id : 1
             * package_name : 4444
             * price : 0
             * priceremark :
             * reservationtype : 1
             * isff : 0
             * createtime : 2020-11-18 15:55:38
             */

            private String id;
            private String reservation_id;
            private String r_empi;
            private String item_id;
            private String item_name;
            /**
             * package_id is text even when the value looks numeric, so compare it as a string.
             */
            private String package_id;
            private String package_name;
            /**
             * price defaults to 0.0 when never set, the same value an explicit zero would show.
             */
            private double price;
            private String priceremark;
            private int reservationtype;
            private int isff;
            private String createtime;

            public String getCreatetime() {
                return createtime==null?"":createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            /**
             * id is stored as text even when numeric, and comes back as "" when null.
             */
            public String getId() {
                return id==null?"":id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsff() {
                return isff;
            }

            public void setIsff(int isff) {
                this.isff = isff;
            }

            public String getItem_id() {
                return item_id==null?"":item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name==null?"":item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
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

            /**
             * Returns the raw double with no rounding.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceremark() {
                return priceremark==null?"":priceremark;
            }

            public void setPriceremark(String priceremark) {
                this.priceremark = priceremark;
            }

            public int getReservationtype() {
                return reservationtype;
            }

            public void setReservationtype(int reservationtype) {
                this.reservationtype = reservationtype;
            }

            /**
             * reservation_id comes back as "" when null.
             */
            public String getReservation_id() {
                return reservation_id==null?"":reservation_id;
            }

            public void setReservation_id(String reservation_id) {
                this.reservation_id = reservation_id;
            }

            /**
             * r_empi may arrive empty; the getter returns "" for both null and empty values.
             */
            public String getR_empi() {
                return r_empi==null?"":r_empi;
            }

            public void setR_empi(String r_empi) {
                this.r_empi = r_empi;
            }
        }
    }
}
