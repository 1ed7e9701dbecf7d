/*
 * Login screen that lets a user sign in with phone, password and organisation, handing each step
 * to the presenter and reacting to its callbacks. Entering the screen first ends any existing
 * session: push, IM and local user state are cleared. When the phone field loses focus, an
 * 11-digit number triggers an organisation lookup that fills the org picker and sets orgId. A
 * successful login calls loginSuccess, which stores userBean and requests site personalization.
 * setSitePersonalization then records feature flags, saves IM credentials, applies notification
 * settings, marks the user logged in, opens MainActivity and sets the push alias, so it depends on
 * loginSuccess having stored userBean first.
 */
package com.obtabex.longxianghealth.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.KeyboardUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.OrgInfoBean;
import com.obtabex.longxianghealth.bean.PersonalizationFunctionBean;
import com.obtabex.longxianghealth.bean.SitePersonalizationBean;
import com.obtabex.longxianghealth.bean.UserBean;
import com.obtabex.longxianghealth.iview.LoginContract;
import com.obtabex.longxianghealth.nim.DemoCache;
import com.obtabex.longxianghealth.nim.preference.Preferences;
import com.obtabex.longxianghealth.nim.preference.UserPreferences;
import com.obtabex.longxianghealth.presenter.LoginPresenterContract;
import com.obtabex.longxianghealth.receiver.jpush.JPushTool;
import com.obtabex.longxianghealth.ui.MainActivity;

import java.util.HashSet;
import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginContract.Login, LoginPresenterContract.LoginPresenter> implements LoginContract.Login {
    @BindView(R.id.login_et_phone)
    XEditText etPhone;
    @BindView(R.id.login_et_psw)
    XEditText etPsw;
    @BindView(R.id.login_tv_login)
    TextView tvLogin;
    @BindView(R.id.login_tv_org)
    TextView tvOrg;
    /**
     * Stays null until an organisation lookup succeeds; it is then the first organisation or the
     * one picked in the dialog, and it is sent with the login request.
     */
    private String orgId;
    private String savedPhone;
    private UserBean userBean;
    /**
     * False means the screen was opened because the account signed in on another device; it
     * defaults to true when the extra is absent.
     */
    private boolean canBack;

    @Override
    public LoginPresenterContract.LoginPresenter initPresenter() {
        return new LoginPresenterContract.LoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        savedPhone = (String) SharedPreferencesUtils.getParam("phone", "");
        canBack = getIntent().getBooleanExtra("canBack", true);
    }

    @Override
    protected void initView() {
        if (!canBack) {
            UserManager.getInstance().loginOut();
            showMessage("账号在其他设备登录");
        }else{
            showMessage("请先登录");
        }
        etPhone.setText(savedPhone);
        etPhone.setFocusable(true);
        // The login button starts disabled and is re-enabled only by the password watcher or by a
        // valid phone lookup.
        tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvLogin.setClickable(false);
        // Clears push, IM and cached state so the next login starts from a clean session.
        if (UserManager.getInstance().isLogin()) {
            //logout
            JPushTool.getInstance(context).clearJpush();
            NimUIKit.logout();
            DemoCache.clear();
            DropManager.getInstance().destroy();
            NIMClient.getService(AuthService.class).logout();
            UserManager.getInstance().loginOut();
        }
        // A phone number on the stored user replaces the one saved under the "phone" preference.
        if (UserManager.getInstance().getUser() != null && !TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone())) {
            etPhone.setText(UserManager.getInstance().getUser().getPhone());
        }

    }

    @Override
    protected void initListener() {
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    getDoctorJobOrg();
                }
            }
        });
        etPsw.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher sits only on the password field, so the button is checked again whenever
            // the password changes: both fields non-empty enables it, otherwise it is greyed out
            // and unclickable.
            if (TextUtils.isEmpty(HUtil.ValueOf(etPhone)) || TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvLogin.setClickable(false);
            } else {
                tvLogin.setBackgroundResource(R.drawable.selector_btn_accent);
                tvLogin.setClickable(true);
            }
        }
    };

    @OnClick({R.id.login_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_login:
                // orgId is null here if no organisation lookup has succeeded yet.
                presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw), orgId);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(UserBean data) {
        userBean = data;
        // userBean is kept for the personalization callback, which needs it afterwards.
        presenter.getSitePersonalization(data.getRegister_site());
    }

    @Override
    public void setSitePersonalization(SitePersonalizationBean data) {
        // Flags are rebuilt only when rows exist. For example, a row with id 43 and children 44
        // and 101 turns on canSign, canSignAttachments and canSignSendSMS, and every other flag
        // keeps the bean's default; with no rows, no function bean is stored.
        if (data != null && data.getTotal() > 0) {
            PersonalizationFunctionBean bean = new PersonalizationFunctionBean();
            for (SitePersonalizationBean.RowsBean rowsBean : data.getRows()) {
                if (rowsBean.getId() == 43) {
                    bean.setCanSign(true);
                    for (SitePersonalizationBean.RowsBean.ChildrenBean childrenBean : rowsBean.getChildren()) {
                        if (childrenBean.getId() == 44) {
                            bean.setCanSignAttachments(true);
                        } else if (childrenBean.getId() == 84) {
                            bean.setCanSignFirstCheck(true);
                        } else if (childrenBean.getId() == 101) {
                            bean.setCanSignSendSMS(true);
                        } else if (childrenBean.getId() == -1) {
                            bean.setCanSignCrossOrg(true);
                        }
                    }
                }
            }
            UserManager.getInstance().setFunction(bean);
        }
        // The IM account and password are cached and saved as the account and token for the IM
        // login.
        DemoCache.setAccount(userBean.getIm_account());
        Preferences.saveUserAccount(userBean.getIm_account());
        Preferences.saveUserToken(userBean.getIm_password());
        initNotificationConfig();

        // The user is marked logged in before MainActivity opens, and this screen finishes.
        UserManager.getInstance().setLogin(userBean);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFromLogin", true);
        backHelper.forwardAndFinish(intent);
        // Uses the login token as the push alias, with an empty tag set.
        JPushTool.getInstance(context).setAlias(userBean.getToken(), new HashSet<String>());
    }

    @Override
    public void getDoctorJobOrgSuccess(List<OrgInfoBean> data) {
        // The first organisation becomes the default, and org_names keeps the same order as data,
        // so the chosen index which maps back to the matching org id.
        KeyboardUtil.openKeyboard(context, etPsw);
        tvOrg.setText(data.get(0).getOrgname());
        orgId = data.get(0).getOrgid();
        final String[] org_names = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            org_names[i] = data.get(i).getOrgname();
        }
        tvOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.closeKeyboard(activity);
                // After clearOrg empties the text, tapping the field no longer opens the picker.
                if (!TextUtils.isEmpty(HUtil.ValueOf(tvOrg))) {
                    new AlertDialog.Builder(context)
                            .setItems(org_names, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    tvOrg.setText(org_names[which]);
                                    orgId = data.get(which).getOrgid();
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    public void clearOrg() {
        tvOrg.setText("");
    }

    private void getDoctorJobOrg() {
        // Any length other than 11 disables the button and skips the lookup; a 10-digit entry, for
        // example, greys the button out.
        if (HUtil.ValueOf(etPhone).length() != 11) {
            tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
            tvLogin.setClickable(false);
        } else {
            // With a password already typed, the button is enabled before the lookup result comes
            // back.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setClickable(true);
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent);
            }
            presenter.getDoctorJobOrg(HUtil.ValueOf(etPhone));
        }
    }

    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // If no status-bar config has been saved yet, the DemoCache default is used and saved for
        // next time.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

}
