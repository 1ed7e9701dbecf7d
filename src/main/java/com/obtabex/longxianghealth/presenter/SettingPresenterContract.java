package com.obtabex.longxianghealth.presenter;

import android.text.TextUtils;

import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.iview.SettingContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenters for changing the password and the phone number. Each check that fails shows its
 * message and sends no request.
 */
public interface SettingPresenterContract {

    class UpdatePasswordPresenter extends BasePresenter<SettingContract.UpdatePasswordView> {

        public void updatePassword(String newPwd, String repeatPwd, String oldPwd) {
            if (TextUtils.isEmpty(oldPwd)) {
                mView.showMessage("请输入原密码");
            } else if (TextUtils.isEmpty(newPwd)) {
                mView.showMessage("请输入新密码");
            } else if (!TextUtils.equals(newPwd, repeatPwd)) {
                mView.showMessage("两次输入的新密码不一致");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("oldpwd", oldPwd);
                map.put("newpwd", newPwd);
                ServiceFactory.createService(FactoryInters.class)
                        .updatePassword(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                if (UpdatePasswordPresenter.this.mView != null)
                                    UpdatePasswordPresenter.this.mView.handleSuccess();
                            }
                        });
            }
        }
    }

    /**
     * The code is sent with send type 2 (change of phone); the new number is saved once the server
     * accepts the code.
     */
    class UpdatePhonePresenter extends BasePresenter<SettingContract.UpdatePhoneView> {

        public void sendVerifyCode(String phone) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            ServiceFactory.createService(FactoryInters.class)
                    .sendSMS(phone, 2)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (UpdatePhonePresenter.this.mView != null)
                                UpdatePhonePresenter.this.mView.verifyCodeSuccess(data == null ? "" : data.toString());
                        }
                    });
        }

        public void updatePhone(String phone, String code) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .verifyCodeIsValid(phone, 2, code)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                if (UpdatePhonePresenter.this.mView != null)
                                    editPhone(phone);
                            }
                        });
            }
        }

        private void editPhone(String phone) {
            ServiceFactory.createService(FactoryInters.class)
                    .editPersonalInfo("phone", phone)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (UpdatePhonePresenter.this.mView != null)
                                UpdatePhonePresenter.this.mView.handleSuccess();
                        }
                    });
        }
    }
}
