package com.obtabex.longxianghealth.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.loper7.base.utils.BackHelper;

/**
 * The object web pages reach as window.healthView.
 */
public class AndroidInterface {

    private Activity activity;
    private BackHelper backHelper;

    public AndroidInterface(AgentWeb agentWeb, Activity activity, BackHelper backHelper) {
        this.activity = activity;
        this.backHelper = backHelper;
    }

    /**
     * Closes the page, also where the title bar hides back (签约首检).
     */
    @JavascriptInterface
    public void back() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backHelper.backward();
            }
        });
    }
}
