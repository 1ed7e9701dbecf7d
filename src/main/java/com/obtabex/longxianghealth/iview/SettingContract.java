/*
 * Declares callbacks for changing the phone number, where a verified code comes back, and for
 * changing the password.
 */
package com.obtabex.longxianghealth.iview;

import com.rxmvp.basemvp.BaseView;

public interface SettingContract {

    interface UpdatePhoneView extends BaseView {

        void verifyCodeSuccess(String code);

        void handleSuccess();
    }

    interface UpdatePasswordView extends BaseView {

        void handleSuccess();
    }
}
