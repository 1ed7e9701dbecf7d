/*
 * Stores a notification on/off flag and a StatusBarNotificationConfig through
 * SharedPreferencesUtils. The config is turned into bytes with Java serialization and kept as one
 * Base64 string.
 */
package com.obtabex.longxianghealth.nim.preference;

import android.util.Base64;

import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The doctor's IM notification settings: whether notifications are on, and how the status bar shows them.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "nim_notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "nim_status_bar_config";

    public static boolean getNotificationToggle() {
        // Defaults to true, so notifications count as on until a false value is stored under this
        // key.
        return (Boolean) SharedPreferencesUtils.getParam(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * Null until a config has been saved, or when the saved one can no longer be read.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String saved = (String) SharedPreferencesUtils.getParam(KEY_STATUS_BAR_CONFIG, "");
        if (saved.isEmpty()) {
            return null;
        }
        // Decodes with NO_WRAP to match setStatusConfig. Bad Base64 raises
        // IllegalArgumentException, and bytes that do not form a readable object raise IOException
        // or ClassNotFoundException; all three are caught below and yield null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            return (StatusBarNotificationConfig) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A null config writes a null reference, which getStatusConfig later reads back as
            // null.
            out.writeObject(config);
        } catch (IOException e) {
            // On a write failure nothing is stored, so any config saved earlier stays in place.
            return;
        }
        // Runs after the try block, so the ObjectOutputStream has been closed and flushed and
        // toByteArray holds the full stream.
        SharedPreferencesUtils.setParam(KEY_STATUS_BAR_CONFIG, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }
}
