/*
 * Stores values in one private preferences file. setParam picks the typed putter from the value's
 * runtime class, and getParam picks the typed getter from the default's class, so a key must be
 * read with a default of the same type it was written with.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values typed by their default (String, Integer or Boolean). The app calls init with
 * its Context before the first use.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "base_preferences";
    private static Context appContext;

    public static void init(Context context) {
        // The application context is held instead of the caller's, so a stored Activity never
        // outlives its screen.
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its toString text, so a Long or a Float comes back as a
            // String.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
