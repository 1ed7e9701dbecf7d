/*
 * Holds one report's details: a TaskParsingDetaBean with the task's id, title, content, timestamp,
 * price, image key, status, doctor, site, resident identifier and a long analysis text, plus a
 * top-level list of image entries. Callers reach the text through getTaskParsingDeta() and the
 * images through getImgdata(). The nested getters map null strings to "", but neither outer getter
 * supplies a default, so both can return null and must be checked first. Every value, including
 * price and timestamp, is kept as a string exactly as received.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

/**
 * Describe: 报告报告单详情bean
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class ReportDetailsBean {

    /**
     * TaskParsingDeta : {"row_id":"801982057102002176","task_title":"血压健康管理","task_content":"健康管理","create_time":"2018-07-02 11:31:28","task_price":"169.00","task_imgGuid":"8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0","task_status":"完成","doctor_id":"601","own_site":"321283001","empi":"11901127146610100","AnalyzeContent":"老年患者高血压原因及方案<br />一、老年人高血压原因：<br />老年人高血压之所以会引起各大专家的高度关注，除了高血压本身的伤害性以及发病率较高以外，更主要的原因就是临床症状和特征的不典型性，很容易导致误诹。老年人是一个特殊的群体，进入老年期后，主要的临床特征就是生理功能减退、机体各个系统的功能也会随之出现明显的改变与减退，这无疑给发生在老年人身上的疾病，如高血压和糖尿病等的诊断和抗病造成很大的不良影响。相关资料报道显示，老年人群中很容易出现高血压头晕、头痛及视力模糊等表现，但并非全部，有一部分老年人没有明显的症状和体征，有的仅以头晕为主，或者仅有视力和精神症状的改变，再者就是，有的老年高血压患者发病相对较快，因为没有明显的高血压表现症状，进而错失最佳治疗时机。还有一些是常规的老年高血压病症状，如面色潮红、耳鸣、烦躁易怒等。<br />老年高血压患者除了具备一般中年人高血压症状以外，往往会伴有心、脑、肾或眼底等多脏器功能损伤、冠心病、糖尿病、睡眠呼吸暂停低通气综合症等疾病。相关资料统计显示，老年高血压患者中，有60%会发生冠心病、大约50%的人有糖耐量受损、46%的人有高血脂问题、46.5%的人有脑卒中或短暂性的脑缺血发作等等。老年高血压患者的病情加重，大多数有可能迅速发展为恶性高血压，具体表现为重症血压升高、神经系统的症状以及心脏、肾的损害。病程较长以及应激性血压较高的高血压患者中，很容易引发继发性的恶性高血压。<br />老年高血压患者群中，也有一部分会出现患者老年性的痴呆的现象。因为老年人大多存在脑血管病的可能，且致病率较高，常常会导致脑供血量不足，严重影响老年人各脏器的功能代谢。<br />造成这一情况的原因有以下几点，具体分析如下：<br />1.遗传因素，当然分析高血压的成因少不了对遗传因素的考虑，除此之外，生活习惯因素对高血压的影响非常大。有一些老年人，为了将自己收入支配好，尽可能用一些“自然疗法”控制自己的血压，其实，血压的控制，还是要按医生的嘱托，按时服药来得最是实在、有效。与生活习惯、饮食习惯有着莫大的关联，老年人需注意膳食和调处，戒烟限酒，科学用膳等。<br />2.人体受自身机能和外界环境等因素的影响，各个内分泌腺上的压力负担过大，导致内分泌失调。而老年人在这方面极易受内因和外因的影响，导致容易血压升高，长此以往便导致老年高血压病症。<br />3.情绪因素，如情绪易波动，过度紧张，有一些老年人，关注血压，每天24小时将血压测了又测，一旦发现血压高了，就极易情绪激动，一激动血压就更加高了，成了一个恶性的循环，严重影响到了老人的身体健康。<br />4.其他疾病,例如心血管疾病，冠心病等等都会引发老年高血压病.<br />二、老年高血压治疗方案：<br />高血压是一种可以发生在任何年龄段的慢性病，特别是高发于老年人群，预防老年人高血压已经成为老年人保健的重要内容，有专家提出，生活方式和饮食习惯主要与高血压密切相关。就生活习惯方面来分析，老年人要戒烟限酒，尽量减少不良的生活方式和饮食习惯对高血压发病的影响。<br />1.坚持锻炼身体，多锻炼对预防老年高血压有着非常大帮助，是检测人体的健康状况和身体素质的一种良好手段，是肌肉组织得到适当的刺激，增强了对疾病的抗病能力。不过老年人不能进行一些大幅度的运动，如跑步等，以免造成危险，适合的运动包括有太极拳、活动操等。<br />2.对于预防老年高血压，研究专家曾提出“三个一点白”的饮食建议，具体解释为吃淡一点、油少一点、糖和盐少吃一点，饮食应该以清淡、简单为好，尽可能做到一日三餐营养均衡，但不宜吃得太饱，以自己七成饱为官。<br />3.保持平和、知足的性格，这样不容易受负面情绪的影响，且能有效预防老年高血压病症。不要过于关注自己的血压，导致情绪波动特别大，反而不利于病情控制。<br />4.给身体适当的补充一些维生素，维生素的补充能有效提供营养物质，调节老年人血压和体内平衡。","imgdata":[{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/4/1"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/4/1"}]}
     * imgdata : [{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/4/1"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0"},{"Img":"8D999C20D182453488247835E5B45BC9_0/0/0/0/4/1"}]
     */

    private TaskParsingDetaBean TaskParsingDeta;
    // In the sample, the nested object also carries an imgdata array, but TaskParsingDetaBean has
    // no field for it, so only this top-level list is stored.
    private List<ImgdataBean> imgdata;

    // Returns null when no nested object was set, so guard before calling its getters.
    public TaskParsingDetaBean getTaskParsingDeta() {
        return TaskParsingDeta;
    }

    public void setTaskParsingDeta(TaskParsingDetaBean TaskParsingDeta) {
        this.TaskParsingDeta = TaskParsingDeta;
    }

    // Unlike the list getters in PushDetailsBean and QuestionnaireBean, this one returns the field
    // unchanged. An unset list therefore comes back as null rather than empty, and iterating it
    // needs a null check.
    public List<ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    // Flat record of one analysed task. Every field is a String whose getter returns "" for null,
    // so missing values read as empty text.
    public static class TaskParsingDetaBean {
        /**
         * row_id : 801982057102002176
         * task_title : 血压健康管理
         * task_content : 健康管理
         * create_time : 2018-07-02 11:31:28
         * task_price : 169.00
         * task_imgGuid : 8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0
         * task_status : 完成
         * doctor_id : 601
         * own_site : 321283001
         * empi : 11901127146610100
         * AnalyzeContent : 老年患者高血压原因及方案<br />一、老年人高血压原因：<br />老年人高血压之所以会引起各大专家的高度关注，除了高血压本身的伤害性以及发病率较高以外，更主要的原因就是临床症状和特征的不典型性，
         *                  很容易导致误诹。老年人是一个特殊的群体，进入老年期后，主要的临床特征就是生理功能减退、机体各个系统的功能也会随之出现明显的改变与减退，
         *                  这无疑给发生在老年人身上的疾病，如高血压和糖尿病等的诊断和抗病造成很大的不良影响。相关资料报道显示，老年人群中很容易出现高血压头晕、头痛及视力模糊等表现，
         *                  但并非全部，有一部分老年人没有明显的症状和体征，有的仅以头晕为主，或者仅有视力和精神症状的改变，再者就是，有的老年高血压患者发病相对较快，
         *                  因为没有明显的高血压表现症状，进而错失最佳治疗时机。还有一些是常规的老年高血压病症状，如面色潮红、耳鸣、烦躁易怒等。<br />老年高血压患者除了具备一般中年人高血压症状以外，
         *                  往往会伴有心、脑、肾或眼底等多脏器功能损伤、冠心病、糖尿病、睡眠呼吸暂停低通气综合症等疾病。相关资料统计显示，老年高血压患者中，有60%会发生冠心病、大约50%的人有糖耐量受损、
         *                  46%的人有高血脂问题、46.5%的人有脑卒中或短暂性的脑缺血发作等等。老年高血压患者的病情加重，大多数有可能迅速发展为恶性高血压，具体表现为重症血压升高、
         *                  神经系统的症状以及心脏、肾的损害。病程较长以及应激性血压较高的高血压患者中，很容易引发继发性的恶性高血压。<br />老年高血压患者群中，也有一部分会出现患者老年性的痴呆的现象。
         *                  因为老年人大多存在脑血管病的可能，且致病率较高，常常会导致脑供血量不足，严重影响老年人各脏器的功能代谢。<br />造成这一情况的原因有以下几点，具体分析如下：<br />1.遗传因素，
         *                  当然分析高血压的成因少不了对遗传因素的考虑，除此之外，生活习惯因素对高血压的影响非常大。有一些老年人，为了将自己收入支配好，尽可能用一些“自然疗法”控制自己的血压，
         *                  其实，血压的控制，还是要按医生的嘱托，按时服药来得最是实在、有效。与生活习惯、饮食习惯有着莫大的关联，老年人需注意膳食和调处，戒烟限酒，科学用膳等。<br />
         *                  2.人体受自身机能和外界环境等因素的影响，各个内分泌腺上的压力负担过大，导致内分泌失调。而老年人在这方面极易受内因和外因的影响，
         *                  导致容易血压升高，长此以往便导致老年高血压病症。<br />3.情绪因素，如情绪易波动，过度紧张，有一些老年人，关注血压，每天24小时将血压测了又测，
         *                  一旦发现血压高了，就极易情绪激动，一激动血压就更加高了，成了一个恶性的循环，严重影响到了老人的身体健康。<br />4.其他疾病,
         *                  例如心血管疾病，冠心病等等都会引发老年高血压病.<br />二、老年高血压治疗方案：<br />高血压是一种可以发生在任何年龄段的慢性病，特别是高发于老年人群，
         *                  预防老年人高血压已经成为老年人保健的重要内容，有专家提出，生活方式和饮食习惯主要与高血压密切相关。就生活习惯方面来分析，
         *                  老年人要戒烟限酒，尽量减少不良的生活方式和饮食习惯对高血压发病的影响。<br />1.坚持锻炼身体，多锻炼对预防老年高血压有着非常大帮助，是检测人体的健康状况和身体素质的一种良好手段，
         *                  是肌肉组织得到适当的刺激，增强了对疾病的抗病能力。不过老年人不能进行一些大幅度的运动，如跑步等，以免造成危险，适合的运动包括有太极拳、活动操等。<br />
         *                  2.对于预防老年高血压，研究专家曾提出“三个一点白”的饮食建议，具体解释为吃淡一点、油少一点、糖和盐少吃一点，饮食应该以清淡、简单为好，
         *                  尽可能做到一日三餐营养均衡，但不宜吃得太饱，以自己七成饱为官。<br />3.保持平和、知足的性格，这样不容易受负面情绪的影响，且能有效预防老年高血压病症。
         *                  不要过于关注自己的血压，导致情绪波动特别大，反而不利于病情控制。<br />4.给身体适当的补充一些维生素，维生素的补充能有效提供营养物质，调节老年人血压和体内平衡。
         */

        private String row_id;
        private String task_title;
        private String task_content;
        /**
         * Timestamp text in the yyyy-MM-dd HH:mm:ss form of the sample; it is stored as text and
         * never parsed here.
         */
        private String create_time;
        /**
         * Price as text, e.g. "169.00". new BigDecimal(getTask_price()) gives 169.00 with both
         * decimals kept, while an unset price reads as "", which makes that constructor throw
         * NumberFormatException.
         */
        private String task_price;
        /**
         * Same value format as the Img entries of ImgdataBean; in the sample this key is identical
         * to the first image entry.
         */
        private String task_imgGuid;
        private String task_status;
        private String doctor_id;
        private String own_site;
        private String empi;
        /**
         * Capitalized field paired with getAnalyzeContent and setAnalyzeContent. The sample text
         * uses <br /> tags as line breaks, and the getter returns them untouched, so a plain-text
         * view shows the tags literally unless they are converted.
         */
        private String AnalyzeContent;

        /**
         * row_id is kept as a String. The sample value has 18 digits, which fits in a long but not
         * in an int, so Integer.parseInt would fail on it.
         */
        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getTask_title() {
            return task_title == null ? "" : task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getTask_content() {
            return task_content == null ? "" : task_content;
        }

        public void setTask_content(String task_content) {
            this.task_content = task_content;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTask_price() {
            return task_price == null ? "" : task_price;
        }

        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }

        public String getTask_imgGuid() {
            return task_imgGuid == null ? "" : task_imgGuid;
        }

        public void setTask_imgGuid(String task_imgGuid) {
            this.task_imgGuid = task_imgGuid;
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

        public String getEmpi() {
            return empi == null ? "" : empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getAnalyzeContent() {
            return AnalyzeContent == null ? "" : AnalyzeContent;
        }

        public void setAnalyzeContent(String AnalyzeContent) {
            this.AnalyzeContent = AnalyzeContent;
        }
    }

    // One image reference. The sample list repeats the same two keys, and nothing here removes
    // duplicates, so all four entries are kept.
    public static class ImgdataBean {
        /**
         * Img : 8D999C20D182453488247835E5B45BC9_0/0/0/0/3/0
         */

        private String Img;

        public String getImg() {
            return Img == null ? "" : Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
