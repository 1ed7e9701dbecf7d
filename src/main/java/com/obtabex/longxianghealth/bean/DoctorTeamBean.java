package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队简介
 */
public class DoctorTeamBean {


    /**
     * team_items : [{"team_intr":"&lt;p&gt;专注深度执业交流 电话、在线问诊 与常规就医形成全面互补；IT技术为医生提供服务支撑&lt;/p&gt;","team_id":"TeamBQ3","team_name":"基础医疗 "},{"team_intr":"&lt;p&gt;结合团队的专业背景、行业口碑，提供针对性的评估意见&lt;/p&gt;&lt;p&gt;测评流程智能化、报告可视化，节约时间成本&lt;/p&gt;","team_id":"TeamBQ2","team_name":"人力资源 "},{"team_intr":"&lt;p&gt;&lt;font class=&quot;rich_msg_primary&quot;&gt;按您的需求从智主整合的海量中医药系统指导中选取最适合您的方案并给出权重指数、证候建议、其他见解的详细报告，免于排除法的可能性，短时间内达到您预期的效果。&lt;/font&gt;&lt;/p&gt;","team_id":"TeamBQ1","team_name":"健康云"}]
     */

    private List<TeamItemsBean> team_items;

    /**
     * Returns a new empty list when team_items is unset.
     */
    public List<TeamItemsBean> getTeam_items() {
        return team_items==null?new ArrayList<TeamItemsBean>():team_items;
    }

    public void setTeam_items(List<TeamItemsBean> team_items) {
        this.team_items = team_items;
    }

    /**
     * team_intr holds HTML markup such as p tags, which appear escaped as &lt;p&gt; in the raw
     * list sample. The getter returns the text unchanged, so the view must decode or render it.
     */
    public static class TeamItemsBean {
        /**
         * team_intr : <p>专注深度执业交流 电话、在线问诊 与常规就医形成全面互补；IT技术为医生提供服务支撑</p>
         * team_id : TeamBQ3
         * team_name : 基础医疗
         */

        private String team_intr;
        private String team_id;
        /**
         * The sample team_name carries a trailing space, and nothing here trims it.
         */
        private String team_name;

        public String getTeam_id() {
            return team_id==null?"":team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name==null?"":team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_intr() {
            return team_intr==null?"":team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }
}
