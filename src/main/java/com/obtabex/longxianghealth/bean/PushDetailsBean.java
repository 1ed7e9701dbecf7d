/*
 * Models the details of one push notification. A single PushListDoctorsBean holds the message text
 * fields, an image list and a per-recipient list of ItemBean entries, each with the recipient's
 * read status, reason and count. Reads go from getPushListDoctors down to getItem() and
 * getImgdata() on the nested bean. Inner String getters map null to "" and the two list getters
 * map null to a fresh, unstored empty list, but the outer getter returns its field as is and may
 * give null. Dates, counts and statuses are all kept as strings, and nothing here parses or checks
 * them.
 */
package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 通知详情bean
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class PushDetailsBean {

    /**
     * PushListDoctors : {"id":"3/1","title":"你的邻居推荐","message_intro":"新的supportRong调研通知","create_time":"2018-08-21","push_content":"你的邻居推荐","expiration":"2018-07-31","imgstr":"","imgdata":[],"item":[{"empi":"11701127146610101","name":"李雷","img":"","message_status":"已读","reason_failure":"高血压","number_transmi":"9"},{"empi":"11601127242410101","name":"韩梅梅","img":"11601127242410101","message_status":"未读","reason_failure":"糖尿病","number_transmi":"0"}]}
     */

    private PushListDoctorsBean PushListDoctors;

    // Returns null when no nested object was set, so guard before calling getItem() or getTitle()
    // on the result. The field keeps the capitalized name that appears as the key in the sample
    // payload above.
    public PushListDoctorsBean getPushListDoctors() {
        return PushListDoctors;
    }

    public void setPushListDoctors(PushListDoctorsBean PushListDoctors) {
        this.PushListDoctors = PushListDoctors;
    }

    public static class PushListDoctorsBean {
        /**
         * id : 3/1
         * title : 你的邻居推荐
         * message_intro : 新的supportRong调研通知
         * create_time : 2018-08-21
         * push_content : 你的邻居推荐
         * expiration : 2018-07-31
         * imgstr :
         * imgdata : []
         * item : [{"empi":"11701127146610101","name":"李雷","img":"","message_status":"已读","reason_failure":"高血压","number_transmi":"9"},{"empi":"11601127242410101","name":"韩梅梅","img":"11601127242410101","message_status":"未读","reason_failure":"糖尿病","number_transmi":"0"}]
         */

        private String id;
        private String title;
        private String message_intro;
        private String create_time;
        private String push_content;
        private String expiration;
        private String imgstr;
        private List<ImgdataBean> imgdata;
        private List<ItemBean> item;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage_intro() {
            return message_intro == null ? "" : message_intro;
        }

        public void setMessage_intro(String message_intro) {
            this.message_intro = message_intro;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPush_content() {
            return push_content == null ? "" : push_content;
        }

        public void setPush_content(String push_content) {
            this.push_content = push_content;
        }

        public String getExpiration() {
            return expiration == null ? "" : expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getImgstr() {
            return imgstr == null ? "" : imgstr;
        }

        public void setImgstr(String imgstr) {
            this.imgstr = imgstr;
        }

        /**
         * On null, returns a fresh empty list that is not stored, so items added to it are lost;
         * call setImgdata to attach a list.
         */
        public List<ImgdataBean> getImgdata() {
            return imgdata == null ? new ArrayList<>() : imgdata;
        }

        public void setImgdata(List<ImgdataBean> imgdata) {
            this.imgdata = imgdata;
        }

        /**
         * Same null rule as getImgdata, so an empty result means either no recipients or a list
         * that was never set.
         */
        public List<ItemBean> getItem() {
            return item == null ? new ArrayList<>() : item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * Single-field wrapper for one image reference. The field is the capitalized Img while the
         * setter parameter is the lowercase img, and setImg assigns to the field because the two
         * names differ in case.
         */
        public static class ImgdataBean {
            private String Img;

            public String getImg() {
                return Img == null ? "" : Img;
            }

            public void setImg(String img) {
                Img = img;
            }
        }

        /**
         * One recipient row. number_transmi is a String, so a count such as "9" must be parsed
         * before arithmetic, and an unset value reads as "", which Integer.parseInt would reject
         * with NumberFormatException.
         */
        public static class ItemBean {
            /**
             * empi : 11701127146610101
             * name : 李雷
             * pushid:"8856437416944652474"
             * img :
             * message_status : 已读
             * reason_failure : 高血压
             * number_transmi : 9
             */

            private String pushid;
            private String empi;
            private String name;
            private String img;
            private String message_status;
            private String reason_failure;
            private String number_transmi;

            /**
             * pushid is listed in this class's comment but missing from the items of the sample
             * payload; when absent it reads as "".
             */
            public String getPushid() {
                return pushid == null ? "" : pushid;
            }

            public void setPushid(String pushid) {
                this.pushid = pushid;
            }

            public String getEmpi() {
                return empi == null ? "" : empi;
            }

            public void setEmpi(String empi) {
                this.empi = empi;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img == null ? "" : img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMessage_status() {
                return message_status == null ? "" : message_status;
            }

            public void setMessage_status(String message_status) {
                this.message_status = message_status;
            }

            public String getReason_failure() {
                return reason_failure == null ? "" : reason_failure;
            }

            public void setReason_failure(String reason_failure) {
                this.reason_failure = reason_failure;
            }

            public String getNumber_transmi() {
                return number_transmi == null ? "" : number_transmi;
            }

            public void setNumber_transmi(String number_transmi) {
                this.number_transmi = number_transmi;
            }
        }
    }
}
