package com.obtabex.longxianghealth;

import android.text.TextUtils;

import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.bean.PersonalizationFunctionBean;
import com.obtabex.longxianghealth.bean.UserBean;

/**
 * The logged-in doctor. User, login state and site functions live in SharedPreferences, so the
 * session outlasts a restart; the user stays readable after logout so the login screen can
 * prefill the phone. Unread counts are kept in memory only.
 */
public class UserManager {
    private static final String KEY_USER = "user";
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_FUNCTION = "function";

    private static UserManager instance;
    private int unreadIMNum;
    private int unreadPushNum;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserBean getUser() {
        return GsonUtils.fromJson((String) SharedPreferencesUtils.getParam(KEY_USER, ""), UserBean.class);
    }

    public void setLogin(UserBean user) {
        saveUser(user);
        SharedPreferencesUtils.setParam("phone", user.getPhone());
        SharedPreferencesUtils.setParam(KEY_LOGIN, true);
    }

    public boolean isLogin() {
        return (Boolean) SharedPreferencesUtils.getParam(KEY_LOGIN, false);
    }

    public void loginOut() {
        SharedPreferencesUtils.setParam(KEY_LOGIN, false);
        SharedPreferencesUtils.setParam(KEY_FUNCTION, "");
        unreadIMNum = 0;
        unreadPushNum = 0;
    }

    /**
     * All functions off until the site's personalization has been saved.
     */
    public PersonalizationFunctionBean getFunction() {
        PersonalizationFunctionBean function = GsonUtils.fromJson(
                (String) SharedPreferencesUtils.getParam(KEY_FUNCTION, ""), PersonalizationFunctionBean.class);
        return function == null ? new PersonalizationFunctionBean() : function;
    }

    public void setFunction(PersonalizationFunctionBean function) {
        SharedPreferencesUtils.setParam(KEY_FUNCTION, GsonUtils.toJson(function));
    }

    /**
     * Copies the fresh profile's name, head image and phone into the stored user; empty values
     * keep the stored ones.
     */
    public void autoUserInfo(DoctorBean doctor) {
        UserBean user = getUser();
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(doctor.getName())) {
            user.setName(doctor.getName());
        }
        if (!TextUtils.isEmpty(doctor.getImg_url())) {
            user.setImg_url(doctor.getImg_url());
        }
        if (!TextUtils.isEmpty(doctor.getPhone())) {
            user.setPhone(doctor.getPhone());
        }
        saveUser(user);
    }

    private void saveUser(UserBean user) {
        SharedPreferencesUtils.setParam(KEY_USER, GsonUtils.toJson(user));
    }

    public int getUnreadIMNum() {
        return unreadIMNum;
    }

    public void setUnreadIMNum(int unreadIMNum) {
        this.unreadIMNum = unreadIMNum;
    }

    public int getUnreadPushNum() {
        return unreadPushNum;
    }

    public void setUnreadPushNum(int unreadPushNum) {
        this.unreadPushNum = unreadPushNum;
    }
}
