/*
 * Presenter for the login screen: it checks input locally, then calls FactoryInters through
 * ServiceFactory and forwards each result to the LoginContract.Login view. getDoctorJobOrg loads
 * the organisations tied to a mobile number. login needs a mobile number, a password and an
 * organisation id, and getSitePersonalization fetches site settings. The three calls are
 * independent, and each checks that the view is still set before using the result.
 */
package com.obtabex.longxianghealth.presenter;

import android.text.TextUtils;

import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.OrgInfoBean;
import com.obtabex.longxianghealth.bean.SitePersonalizationBean;
import com.obtabex.longxianghealth.bean.UserBean;
import com.obtabex.longxianghealth.bean.request.BaseRequestBean;
import com.obtabex.longxianghealth.iview.LoginContract;

import java.util.List;

public interface LoginPresenterContract {
    class LoginPresenter extends BasePresenter<LoginContract.Login> {

        public void getDoctorJobOrg(String mobile) {
            // An invalid number shows a message and sends no request.
            if (!InputUtils.isMobileNum(mobile)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).getDoctorJobOrg(mobile).compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<List<OrgInfoBean>>(mView) {
                            @Override
                            public void onNext(List<OrgInfoBean> result) {
                                if (LoginPresenter.this.mView != null)
                                    LoginPresenter.this.mView.getDoctorJobOrgSuccess(result);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                                if (LoginPresenter.this.mView != null)
                                    LoginPresenter.this.mView.clearOrg();
                            }
                        });
            }
        }


        public void login(String mobile, String password, String orgId) {
            // Checks run in the order mobile, password, organisation; the first that fails shows
            // its message and nothing is sent.
            if (!InputUtils.isMobileNum(mobile)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(password)) {
                mView.showMessage("请输入账号密码");
            } else if (TextUtils.isEmpty(orgId)) {
                mView.showMessage("请选择你所在的机构");
            } else {
                ServiceFactory.createService(FactoryInters.class).login(mobile, password, "2", orgId).compose(new DefaultTransformer<>()).
                        subscribe(new RxSubscriber<UserBean>(mView) {
                            // Empty and without a super call, so the base class's completion
                            // handling does not run for login.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(UserBean userBean) {
                                // The view may have been cleared while the request was in flight,
                                // hence the null check.
                                if (LoginPresenter.this.mView != null)
                                    LoginPresenter.this.mView.loginSuccess(userBean);
                            }
                        });
            }
        }


        public void getSitePersonalization(String siteid) {
            // The site id gets no validation here; it is only wrapped in a BaseRequestBean before
            // the call.
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.setSiteid(siteid);
            ServiceFactory.createService(FactoryInters.class).getSitePersonalization(requestBean).compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
                        @Override
                        public void onNext(SitePersonalizationBean data) {
                            if (LoginPresenter.this.mView != null)
                                LoginPresenter.this.mView.setSitePersonalization(data);
                        }
                    });
        }

    }
}
