/*
 * Holds a team description and its member list as plain data: an info object with name,
 * jurisdiction and introduction text, and a list of member entries with doctor, team and image
 * fields. The nested beans turn null Strings into "", but both outer getters return their fields
 * as stored, so either may be null.
 */
package com.obtabex.longxianghealth.bean;

import java.util.List;

public class TeamIntroductionBean {

    /**
     * Unlike the other fields, this name starts with a capital letter, and the getter and setter
     * match it; the getter gives null when unset.
     */
    private TeamIntrInfoBean TeamIntrInfo;
    private List<TeammemberBean> teammember;

    public TeamIntrInfoBean getTeamIntrInfo() {
        return TeamIntrInfo;
    }

    public void setTeamIntrInfo(TeamIntrInfoBean TeamIntrInfo) {
        this.TeamIntrInfo = TeamIntrInfo;
    }

    /**
     * Returns the stored list or null, and unlike SignInfoBean.getPackages it does not substitute
     * an empty list, so check for null before iterating.
     */
    public List<TeammemberBean> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeammemberBean> teammember) {
        this.teammember = teammember;
    }

    public static class TeamIntrInfoBean {

        private String team_name;
        private String jurisdiction;
        private String team_intr;

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getJurisdiction() {
            return jurisdiction == null ? "" : jurisdiction;
        }

        public void setJurisdiction(String jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getTeam_intr() {
            return team_intr == null ? "" : team_intr;
        }

        public void setTeam_intr(String team_intr) {
            this.team_intr = team_intr;
        }
    }

    public static class TeammemberBean {

        private String doctor_id;
        private String doctor_name;
        private String member_introduction;
        /**
         * Each member carries its own team_id, and nothing here checks it against the team
         * described by TeamIntrInfo.
         */
        private String team_id;
        private String img;
        /**
         * Kept as a String, so it comes back as "" rather than 0 when unset and must be parsed
         * before any use as a number.
         */
        private String number_contractors;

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

        public String getMember_introduction() {
            return member_introduction == null ? "" : member_introduction;
        }

        public void setMember_introduction(String member_introduction) {
            this.member_introduction = member_introduction;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNumber_contractors() {
            return number_contractors == null ? "" : number_contractors;
        }

        public void setNumber_contractors(String number_contractors) {
            this.number_contractors = number_contractors;
        }
    }
}
