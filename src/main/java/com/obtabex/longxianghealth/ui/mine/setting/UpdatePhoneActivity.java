/*
 * Changes the user's phone number in two steps. A tap on the get-code text sends the entered phone
 * to presenter.sendVerifyCode. When that succeeds, verifyCodeSuccess starts a countdown on the
 * same text view and shows a message. Submit sends the phone and the code to updatePhone. Its
 * success callback, handleSuccess, does nothing on this screen.
 */
package com.obtabex.longxianghealth.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.iview.SettingContract;
import com.obtabex.longxianghealth.presenter.SettingPresenterContract;
import com.obtabex.longxianghealth.utils.VerifyCodeTimerUtils;

public class UpdatePhoneActivity extends BaseMvpActivity<SettingContract.UpdatePhoneView,SettingPresenterContract.UpdatePhonePresenter>
        implements SettingContract.UpdatePhoneView {
    @BindView(R.id.updatePhone_xet_phone)
    XEditText xetPhone;
    @BindView(R.id.updatePhone_tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.updatePhone_xet_code)
    XEditText xetCode;
    @BindView(R.id.updatePhone_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_phone;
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

    @OnClick({R.id.updatePhone_tv_getCode, R.id.updatePhone_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePhone_tv_getCode:
                // The phone field is read again on each tap, so submit sends whatever number the
                // field holds at that moment.
                presenter.sendVerifyCode(HUtil.ValueOf(xetPhone));
                break;
            case R.id.updatePhone_btn_submit:
                presenter.updatePhone(HUtil.ValueOf(xetPhone),HUtil.ValueOf(xetCode));
                break;
        }
    }

    @Override
    public SettingPresenterContract.UpdatePhonePresenter initPresenter() {
        return new SettingPresenterContract.UpdatePhonePresenter();
    }

    @Override
    public void handleSuccess() {

    }

    @Override
    public void verifyCodeSuccess(String msg) {

        // The countdown runs 60000 ms in 1000 ms steps, which is 60 ticks. Each successful send
        // builds a new timer on the same text view.
        VerifyCodeTimerUtils countDownTimerUtils = new VerifyCodeTimerUtils(tvGetCode, 60000, 1000);
        countDownTimerUtils.start();

        showMessage("短信验证码已发送");
    }
}
