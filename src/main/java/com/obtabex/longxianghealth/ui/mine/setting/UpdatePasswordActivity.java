/*
 * Changes the signed-in user's password. On submit, the three password inputs go to the presenter
 * that initPresenter creates. The presenter reports back through handleSuccess. That shows a
 * message, opens the login screen and finishes every tracked activity, so the user must sign in
 * again.
 */
package com.obtabex.longxianghealth.ui.mine.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.iview.SettingContract;
import com.obtabex.longxianghealth.presenter.SettingPresenterContract;
import com.obtabex.longxianghealth.ui.login.LoginActivity;

public class UpdatePasswordActivity extends BaseMvpActivity<SettingContract.UpdatePasswordView, SettingPresenterContract.UpdatePasswordPresenter>
        implements SettingContract.UpdatePasswordView {
    @BindView(R.id.updatePassword_xet_oldPassword)
    XEditText xetOldPassword;
    @BindView(R.id.updatePassword_xet_newPassword)
    XEditText xetNewPassword;
    @BindView(R.id.updatePassword_xet_rePassword)
    XEditText xetRePassword;
    @BindView(R.id.updatePassword_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.updatePassword_btn_submit)
    public void onViewClicked() {
        // The values go in the order new, repeat, old, not the order of the fields. The
        // presenter's parameters must follow this order.
        presenter.updatePassword(HUtil.ValueOf(xetNewPassword),HUtil.ValueOf( xetRePassword),HUtil.ValueOf( xetOldPassword));
    }

    @Override
    public SettingPresenterContract.UpdatePasswordPresenter initPresenter() {
        return new SettingPresenterContract.UpdatePasswordPresenter();
    }

    @Override
    public void handleSuccess() {
        showMessage("修改密码成功,请重新登录");
        // Login is started before the stack is cleared, so a screen has been requested when the
        // others close.
        backHelper.forward(LoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }
}
