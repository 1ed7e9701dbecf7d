/*
 * Shows a signing first-check web page inside an AgentWeb view and adapts the title bar and back
 * navigation to whatever page is loaded. The URL comes from the "url" intent extra or, when that
 * is empty, from presenter.getfirstCheckURL with the id card, id type and sign id; either way it
 * ends in getFirstCheckURLSuccess, which builds the web view and exposes a JavaScript object named
 * "healthView". Each page title received by the chrome client sets menuType. Both the title-bar
 * back listener and onKeyDown read menuType to decide whether to close the whole signing flow,
 * block back, or go back normally. The activity's pause, resume and destroy callbacks are
 * forwarded to AgentWeb's lifecycle.
 */
package com.obtabex.longxianghealth.ui.person.sign;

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
import com.just.agentweb.AgentWebView;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.MessageEvent;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.ui.person.PersonListActivity;
import com.obtabex.longxianghealth.ui.person.SearchPersonActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.utils.AndroidInterface;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class FirstCHeckActivity extends BaseMvpActivity<PersonContract.FirstCHeckView, PersonPresenterContract.FirstCheckPresenter> implements PersonContract.FirstCHeckView {

    @BindView(R.id.firstCheck_titleBar)
    TitleBar titleBar;
    @BindView(R.id.firstCheck__webview)
    AgentWebView webview;
    /**
     * Null until the first getFirstCheckURLSuccess call, and replaced on every refresh, so each
     * lifecycle method checks it for null first.
     */
    protected AgentWeb mAgentWeb;

    /**
     * These three identifiers are sent to the presenter both on the first load when no URL was
     * passed and on every refresh-menu click.
     */
    private String idcard;
    private String idtype;
    private String signid;
    /**
     * A non-empty value skips the network request and loads this URL directly.
     */
    private String firstCheckUrl;
    private DoctorSignInfoBean signInfo;

    /**
     * Holds the last matched page title, or "" for any other title, and is null until the first
     * title arrives; TextUtils.equals in the back handlers accepts that null.
     */
    private String menuType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_first_check;
    }

    /**
     * initView reads firstCheckUrl and the ids, so these extras must be read before it runs.
     */
    @Override
    protected void initData() {
        idcard = getIntent().getStringExtra("idcard");
        idtype = getIntent().getStringExtra("idtype");
        signid = getIntent().getStringExtra("signid");
        firstCheckUrl = getIntent().getStringExtra("url");
        signInfo = (DoctorSignInfoBean) getIntent().getSerializableExtra("signInfo");
    }

    @Override
    protected void initView() {
        // The refresh icon is set up front but stays hidden until a page title makes the menu
        // visible.
        titleBar.setMenuImage(context, R.drawable.ic_base_refresh);
        titleBar.setMenuVisible(View.GONE);
        // The keyboard starts hidden, and the window resizes when it opens so the web form's
        // inputs stay in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A null or empty URL triggers the request; the presenter's answer comes back through
        // getFirstCheckURLSuccess.
        if (TextUtils.isEmpty(firstCheckUrl)) {
            presenter.getfirstCheckURL(idcard, idtype, signid);
        } else {
            getFirstCheckURLSuccess(firstCheckUrl);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The menu is only visible on the 健康视图 and 签约首检 pages, and in both cases a click
                // re-fetches the URL, which rebuilds the web view.
                presenter.getfirstCheckURL(idcard,idtype,signid);
            }
        });

        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // On the processing page, back first closes each signing-flow activity by class
                // and posts MessageEvent with code 4 to the default EventBus, then leaves this
                // screen as usual.
                if(TextUtils.equals(menuType,"签约数据处理中")){
                    AppManager.getAppManager().finishActivity(SignAttachmentActivity.class);
                    AppManager.getAppManager().finishActivity(SignSureActivity.class);
                    AppManager.getAppManager().finishActivity(SignatureActivity.class);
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
    }

    @Override
    public PersonPresenterContract.FirstCheckPresenter initPresenter() {
        return new PersonPresenterContract.FirstCheckPresenter();
    }

    @Override
    public void getFirstCheckURLSuccess(String url) {
        // A refresh replaces the page's web view instead of stacking another one on it.
        if (mAgentWeb != null) {
            // The old instance is destroyed and its views are removed from the parent so that the
            // new AgentWeb below is not added on top of it.
            mAgentWeb.getWebLifeCycle().onDestroy();
            webview.removeAllViews();
        }
        // The page fills the bound AgentWebView, has its progress indicator closed, uses strict
        // security checking and routes callbacks to the two client fields declared below.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webview,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // JavaScript is enabled because the page talks to the native side through the healthView
        // object.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDefaultTextEncodingName("UTF-8");
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        if (mAgentWeb != null) {
            // Registers an AndroidInterface under the name "healthView" for page scripts, passing
            // it this AgentWeb, the activity and backHelper.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("healthView", new AndroidInterface(mAgentWeb, activity,backHelper));
        }
    }

    @Override
    public void signSuccess(DoctorSigningContractBean data) {
    }

    /**
     * As a field initializer, this client already exists when the activity is constructed, so it
     * is never null when getFirstCheckURLSuccess passes it to AgentWeb.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title decides the title bar menu and how back navigation behaves
            if (titleBar != null) {
                titleBar.setNameText(title);
                // Each known title sets menuType together with its title-bar state. For example,
                // when the title 签约数据处理中 arrives, the menu hides, and any back press then closes
                // the signing flow.
                switch (title) {
                    case "健康视图":
                        menuType = "健康视图";
                        titleBar.setMenuVisible(View.VISIBLE);
                        titleBar.setMenuText("筛选");
                        titleBar.setMenuColor(R.color.colorTextBlack);
                        break;
                    case "签约首检":
                        menuType = "签约首检";
                        // On this page the back icon is hidden, and onKeyDown also consumes the
                        // hardware back key, so neither back control leaves the screen.
                        titleBar.setBackVisible(View.GONE);
                        titleBar.setMenuVisible(View.VISIBLE);
                        titleBar.setMenuImage(context, R.drawable.ic_base_refresh);
                        break;
                    case "签约数据处理中":
                        menuType = "签约数据处理中";
                        titleBar.setMenuVisible(View.GONE);
                        break;
                    default:
                        // Clearing menuType sends both back handlers down their ordinary path for
                        // any page that is not listed.
                        menuType = "";
                        titleBar.setMenuVisible(View.GONE);
                        break;
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Console output from the page goes to the error log as "[level]
            // message(source:line)".
            LogUtil.e("[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            // Handles the older console callback form, which carries no level, in the same log
            // format.
            LogUtil.e(message + "(" + sourceID + ":" + lineNumber + ")");
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    };


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The healthView object is registered again before each navigation, and the URL is
            // loaded in the same WebView; returning true stops the WebView from handling the URL
            // itself.
            if (mAgentWeb != null) {
                mAgentWeb.getJsInterfaceHolder().addJavaObject("healthView", new AndroidInterface(mAgentWeb, activity,backHelper));
            }
            view.loadUrl(url);
            LogUtil.e("url============" + url);
            return true;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // isFirst is cleared once the first page has finished loading.
            isFirst = false;
        }
    };

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // The web view pauses before the activity's own pause handling runs.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // AgentWeb is torn down before the activity's own destroy handling.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keydown;
        // The checks run in order: processing page closes the flow, first-check page swallows
        // back, then AgentWeb may consume the key, and only then the default handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(menuType,"签约数据处理中")){
            AppManager.getAppManager().finishActivity(SignAttachmentActivity.class);
            AppManager.getAppManager().finishActivity(SignSureActivity.class);
            AppManager.getAppManager().finishActivity(AuthenticationActivity.class);
            AppManager.getAppManager().finishActivity(AuthenticationByInputActivity.class);
            AppManager.getAppManager().finishActivity(PersonActivity.class);
            AppManager.getAppManager().finishActivity(PersonListActivity.class);
            AppManager.getAppManager().finishActivity(SearchPersonActivity.class);
            // This closes the same set of activities as the title-bar back listener, but in a
            // different order, before the same event is posted.
            AppManager.getAppManager().finishActivity(SignatureActivity.class);
            EventBus.getDefault().post(new MessageEvent(4));
            backHelper.backward();
            keydown = true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(menuType,"签约首检")){
            // Returning true with no action makes hardware back do nothing on the first-check
            // page.
            keydown = true;
        }else if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            keydown = true;
        } else {
            keydown = super.onKeyDown(keyCode, event);
        }
        return keydown;
    }

    @Override
    public void showLoading() {
    }
}
