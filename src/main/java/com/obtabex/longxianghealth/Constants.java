/*
 * Holds app-wide constants, here the labels shown for report-analysis task states.
 */
package com.obtabex.longxianghealth;

/**
 * Constants shared by the screens.
 */
public class Constants {

    /**
     * States of a report-analysis task (task_status).
     */
    public static class ReportStatus {

        /**
         * Maps task_status 0 to 4 to its label; any other value gives an empty string, so the view
         * shows nothing.
         */
        public static String getStringStatus(int taskStatus) {
            switch (taskStatus) {
                case 0:
                    return "未支付";
                case 1:
                    return "待领取";
                case 2:
                    return "解析中";
                case 3:
                    return "已解析";
                case 4:
                    return "已完成";
                default:
                    return "";
            }
        }
    }
}
