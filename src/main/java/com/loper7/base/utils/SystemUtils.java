/*
 * Resolves a colour resource id to its packed ARGB value through ContextCompat.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class SystemUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
