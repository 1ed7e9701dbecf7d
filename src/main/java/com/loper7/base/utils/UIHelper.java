/*
 * Shows toasts from any thread by moving to the main looper when needed.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIHelper {

    /**
     * A short toast; callable from any thread.
     */
    public static void toastMessage(Context context, final String msg) {
        // The application context is used, so a toast posted for later holds no activity.
        final Context appContext = context.getApplicationContext();
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
