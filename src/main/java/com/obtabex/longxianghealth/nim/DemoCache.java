package com.obtabex.longxianghealth.nim;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.obtabex.longxianghealth.ui.MainActivity;

/**
 * The IM account of the doctor who is logged in, and the status-bar notification settings used until the doctor has
 * saved others.
 */
public class DemoCache {

    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void clear() {
        account = null;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
            notificationConfig.notificationEntrance = MainActivity.class;
            notificationConfig.ring = true;
            notificationConfig.vibrate = true;
        }
        return notificationConfig;
    }
}
