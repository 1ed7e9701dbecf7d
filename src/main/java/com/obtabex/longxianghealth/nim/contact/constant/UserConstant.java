/*
 * Holds int keys numbered one to seven, one for each user profile field; every value is distinct,
 * so each key names exactly one field.
 */
package com.obtabex.longxianghealth.nim.contact.constant;

public class UserConstant {

    // 用户资料项
    public static final int KEY_NICKNAME = 1;
    public static final int KEY_GENDER = 2;
    public static final int KEY_BIRTH = 3;
    public static final int KEY_PHONE = 4;
    public static final int KEY_EMAIL = 5;
    public static final int KEY_SIGNATURE = 6;
    public static final int KEY_ALIAS = 7;
}
