/*
 * Supplies AgentWeb with a custom page layout: it inflates layout_web once per instance, keeps
 * that layout's WebView, and returns both through the IWebLayout getters.
 */
package com.obtabex.longxianghealth.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.IWebLayout;
import com.obtabex.longxianghealth.R;

public class WebLayout implements IWebLayout {
    private Activity mActivity;
    private final LinearLayout linearLayout;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        this.linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_web, null);
        mWebView = linearLayout.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return linearLayout;
    }

    /**
     * Field initializers run before the constructor body, so this null default does not overwrite
     * the view assigned in the constructor.
     */
    private WebView mWebView = null;

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
