/*
 * Saves an account string and a token string under two fixed keys through SharedPreferencesUtils
 * and reads them back. Each getter passes "" as the default, so its cast to String has a String to
 * fall back on.
 */
package com.obtabex.longxianghealth.nim.preference;

import com.loper7.base.utils.SharedPreferencesUtils;

/**
 * The IM account and token saved at login, for logging into IM again later.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "nim_account";
    private static final String KEY_USER_TOKEN = "nim_token";

    public static void saveUserAccount(String account) {
        SharedPreferencesUtils.setParam(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return (String) SharedPreferencesUtils.getParam(KEY_USER_ACCOUNT, "");
    }

    public static void saveUserToken(String token) {
        SharedPreferencesUtils.setParam(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return (String) SharedPreferencesUtils.getParam(KEY_USER_TOKEN, "");
    }
}
