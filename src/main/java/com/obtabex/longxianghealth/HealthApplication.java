/*
 * Runs at process start, before any screen. Preferences are set up first because the stored IM
 * account, the token and UserManager all read them. The IM SDK then starts with the saved login,
 * session UI is set up, and the HTTP layer gets a hook that supplies the current token and reacts
 * when the server rejects it.
 */
package com.obtabex.longxianghealth;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.nim.preference.Preferences;
import com.obtabex.longxianghealth.nim.session.SessionHelper;
import com.obtabex.longxianghealth.ui.login.LoginActivity;

/**
 * Sets up, once per process, what every screen relies on: preferences, the server's token and the IM SDK.
 */
public class HealthApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtils.init(this);
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // The SDK gets a LoginInfo only when both account and token are stored; otherwise it
        // starts with null, logged out.
        NIMClient.init(this, TextUtils.isEmpty(account) || TextUtils.isEmpty(token) ? null : new LoginInfo(account, token), null);
        SessionHelper.init();
        ServiceFactory.setTokenHook(new ServiceFactory.TokenHook() {
            @Override
            public String getToken() {
                return UserManager.getInstance().isLogin() ? UserManager.getInstance().getUser().getToken() : null;
            }

            @Override
            public void onTokenInvalid() {
                Intent intent = new Intent(HealthApplication.this, LoginActivity.class);
                intent.putExtra("canBack", false);
                // NEW_TASK is required to start an activity from an application context, and
                // CLEAR_TASK drops the back stack, so the user cannot return to screens that used
                // the old token.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
