/*
 * Runs the settings screen. It shows the installed versionCode, hides the stvSetting row, and
 * sends taps on five rows to their actions. Password change opens UpdatePasswordActivity. The
 * hidden stvSetting row opens UpdatePhoneActivity. Help opens a web page on the service host, and
 * the version row starts UpdateManager. Logout first asks for confirmation, then clears the user,
 * opens the login screen and closes every tracked activity.
 */
package com.obtabex.longxianghealth.ui.mine.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.update.UpdateManager;
import com.obtabex.longxianghealth.widget.HSelector;

public class SettingActivity extends BaseActivity {

    /**
     * These rows and the version label are filled by ButterKnife.bind in onCreate, and they stay
     * null until that call.
     */
    @BindView(R.id.setting_stv_updatePassword)
    SuperTextView stvUpdatePassword;
    @BindView(R.id.setting_stv_updateVersion)
    SuperTextView stvUpdateVersion;
    @BindView(R.id.setting_stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.setting_stv_help)
    SuperTextView stvHelp;
    @BindView(R.id.setting_stv_loginOut)
    SuperTextView stvLoginOut;
    @BindView(R.id.setting_tv_version)
    TextView tvVersion;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A view set to GONE gets no clicks, so while it is hidden the UpdatePhoneActivity case
        // below cannot be reached from the screen.
        stvSetting.setVisibility(View.GONE);

        try {
            // The app looks up its own package with flags 0, and the label is followed directly by
            // the number, so versionCode 12 ends in "12". If the lookup throws, the label keeps
            // its layout text.
            tvVersion.setText("当前版本号："+context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.setting_stv_updatePassword, R.id.setting_stv_setting, R.id.setting_stv_help, R.id.setting_stv_updateVersion, R.id.setting_stv_loginOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_stv_updatePassword:
                backHelper.forward(UpdatePasswordActivity.class);
                break;
            case R.id.setting_stv_setting:
                backHelper.forward(UpdatePhoneActivity.class);
                break;
            case R.id.setting_stv_help:
                // The path is joined to the host with no separator, so the host value must not end
                // with a slash.
                WebActivity.openWeb(activity,ServiceFactory.getHost() + "/DoctorApp/HelpMessage/Index");
                break;
            case R.id.setting_stv_updateVersion:
                // The application context is passed rather than the activity, so anything
                // UpdateManager holds does not reference this screen.
                UpdateManager.init(getApplicationContext());
                break;
            case R.id.setting_stv_loginOut:
                // The logout steps run only inside the confirm callback; dismissing the dialog
                // leaves the session as it was.
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        // The login screen is requested before the activity stack is cleared; the
                        // other order would close every screen before a new one is asked for.
                        UserManager.getInstance().loginOut();
                        backHelper.forward(LoginActivity.class);
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields and wires onViewClicked for this activity.
        ButterKnife.bind(this);
    }
}
