package com.loper7.base.utils;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;

public class InputUtils {
    private static final long QUICK_CLICK_MS = 1000;
    private static long lastClickTime;

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * True when called again within a second of the previous call.
     */
    public static boolean isQuickClick() {
        long now = System.currentTimeMillis();
        boolean quick = now - lastClickTime < QUICK_CLICK_MS;
        lastClickTime = now;
        return quick;
    }

    /**
     * Lets the field take only digits and X, the characters of an ID card number.
     */
    public static void onlyInputIDcard(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
    }
}
