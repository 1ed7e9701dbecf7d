/*
 * Shows a web page whose address arrives in the "url" intent extra, inside an AgentWeb view placed
 * in the layout's container. The page title reported by the chrome client sets menuType and
 * reshapes the title bar. The title-bar back button, the menu button, the hardware back key and
 * the page-start hook all read menuType to choose what to do. Page scripts reach the app through
 * an AndroidInterface registered as "healthView". The activity pause, resume and destroy events
 * are forwarded to AgentWeb's web lifecycle.
 */
package com.obtabex.longxianghealth.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.orhanobut.logger.Logger;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.MessageEvent;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.ui.person.PersonListActivity;
import com.obtabex.longxianghealth.ui.person.SearchPersonActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignAttachmentActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.utils.AndroidInterface;
import com.obtabex.longxianghealth.widget.WebLayout;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web_TitleBar)
    TitleBar titleBar;

    private LinearLayout linearContainer;
    protected AgentWeb mAgentWeb;
    private String url = "";
    /**
     * Holds one of the three special page titles, or "" for any other title, and is set only in
     * onReceivedTitle; a null value before the first title simply matches none of the special
     * cases.
     */
    private String menuType;
    private WebLayout webLayout;
    /**
     * Reports page titles to the title bar and sends page console output to the log; progress
     * updates are ignored.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleBar != null) {
                titleBar.setNameText(title);
                // The back button is shown for every title and hidden again only for "签约首检". The
                // menu shows the text "筛选" for "健康视图", a refresh icon for "签约首检", and stays
                // invisible otherwise.
                titleBar.setBackVisible(View.VISIBLE);
                if (title.equals("健康视图")) {
                    menuType = "健康视图";
                    titleBar.setMenuVisible(View.VISIBLE);
                    titleBar.setMenuText("筛选");
                    titleBar.setMenuColor(R.color.colorTextBlack);
                } else if (title.equals("签约首检")) {
                    menuType = "签约首检";
                    titleBar.setBackVisible(View.GONE);
                    titleBar.setMenuVisible(View.VISIBLE);
                    titleBar.setMenuImage(context, R.drawable.ic_base_refresh);
                } else if (title.equals("签约数据处理中")) {
                    menuType = "签约数据处理中";
                    titleBar.setMenuVisible(View.INVISIBLE);
                } else {
                    menuType = "";
                    titleBar.setMenuVisible(View.INVISIBLE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            LogUtil.e(cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
            // Returning true tells the WebView the message has been handled by this client.
            return true;
        }
    };

    /**
     * Both overloads put the address under the "url" key, which initData reads back; an Activity
     * argument selects this overload at compile time.
     */
    public static void openWeb(Activity context, String url) {
        Logger.d(url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openWeb(Context context, String url) {
        Logger.d(url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // The refresh menu action reloads this intent address, not the page currently shown.
        url = getIntent().getStringExtra("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        linearContainer = findViewById(R.id.web_container);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page content
        // stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Fills the container with the web view, attaches both clients, keeps the WebLayout in its
        // field and starts loading url at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(webViewClient)
                .setWebLayout(webLayout = new WebLayout(this))
                .createAgentWeb()
                .ready()
                .go(url);
        // JavaScript must be on for the "healthView" bridge and for the quickCallJs call in the
        // menu handler.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式

        // DOM storage lets the page use localStorage and sessionStorage.
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);

        if (mAgentWeb != null) {
            // Page scripts call the methods of this object as window.healthView.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("healthView", new AndroidInterface(mAgentWeb, activity,backHelper));
        }

    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // Leaving the processing page closes every person, authentication and signing
                // screen tracked by AppManager and posts MessageEvent(4) before going back one
                // step.
                if (TextUtils.equals(menuType, "签约数据处理中")) {
                    AppManager.getAppManager().finishActivity(SignAttachmentActivity.class);
                    AppManager.getAppManager().finishActivity(SignSureActivity.class);
                    AppManager.getAppManager().finishActivity(AuthenticationActivity.class);
                    AppManager.getAppManager().finishActivity(AuthenticationByInputActivity.class);
                    AppManager.getAppManager().finishActivity(PersonActivity.class);
                    AppManager.getAppManager().finishActivity(PersonListActivity.class);
                    AppManager.getAppManager().finishActivity(SearchPersonActivity.class);
                    EventBus.getDefault().post(new MessageEvent(4));
                }
                backHelper.backward();
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // On the health view page the menu runs the page function AppSlectDate; on the
                // first-check page it reloads the intent address; other titles do nothing.
                if (TextUtils.equals(menuType, "健康视图")) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("AppSlectDate");
                } else if (TextUtils.equals(menuType, "签约首检")) {
                    if (mAgentWeb != null) {
                        mAgentWeb.getUrlLoader().loadUrl(url);
                    }
                }
            }
        });
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true marks it
            // handled, so links never leave the activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A page start whose reported address is that literal history string is treated as a
            // request to go back.
            if (TextUtils.equals(url, "window.history.go(-1)")) {
                backHelper.backward();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The processing page repeats the title-bar back behaviour. On "签约首检" the key is
        // swallowed, and since the title-bar back is hidden there too, neither button leaves that
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(menuType, "签约数据处理中")) {
            AppManager.getAppManager().finishActivity(SignAttachmentActivity.class);
            AppManager.getAppManager().finishActivity(SignSureActivity.class);
            AppManager.getAppManager().finishActivity(AuthenticationActivity.class);
            AppManager.getAppManager().finishActivity(AuthenticationByInputActivity.class);
            AppManager.getAppManager().finishActivity(PersonActivity.class);
            AppManager.getAppManager().finishActivity(PersonListActivity.class);
            AppManager.getAppManager().finishActivity(SearchPersonActivity.class);
            EventBus.getDefault().post(new MessageEvent(4));
            backHelper.backward();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(menuType, "签约首检")) {
            return true;
        } else {
            // AgentWeb gets the key first, so back steps through web history before the activity's
            // default handling.
            if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the page together with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the page together with the activity.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets AgentWeb release the web view once the activity is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

}
