/*
 * Declares the login screen callbacks for the logged-in user, the organisations tied to the
 * doctor's job, and site personalization settings.
 */
package com.obtabex.longxianghealth.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.longxianghealth.bean.OrgInfoBean;
import com.obtabex.longxianghealth.bean.SitePersonalizationBean;
import com.obtabex.longxianghealth.bean.UserBean;

import java.util.List;

public interface LoginContract {
    interface Login extends BaseView {

        void loginSuccess(UserBean data);

        void getDoctorJobOrgSuccess(List<OrgInfoBean> data);

        void setSitePersonalization(SitePersonalizationBean data);

        /**
         * Carries no data, so the view alone decides what clearing means.
         */
        void clearOrg();
    }
}
