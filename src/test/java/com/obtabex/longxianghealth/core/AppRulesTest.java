package com.obtabex.longxianghealth.core;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;

import com.obtabex.longxianghealth.HealthApplication;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.ui.mine.FeedBackActivity;
import com.obtabex.longxianghealth.ui.mine.setting.UpdatePasswordActivity;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6: the rules the app's own classes hold that jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void idCardNumbers() {
        assertTrue(IdcardValidatorUtil.isValidatedAllIdcard("11010519491231002x"));
        assertTrue(IdcardValidatorUtil.isValidatedAllIdcard("510107920229172"));
        assertFalse("check digit", IdcardValidatorUtil.isValidatedAllIdcard("110105194912310021"));
        assertFalse("no 29 Feb in 1990", IdcardValidatorUtil.isValidatedAllIdcard("510107199002291720"));
        assertFalse("no 29 Feb in 1990", IdcardValidatorUtil.isValidatedAllIdcard("510107900229172"));
        assertFalse("17 digits", IdcardValidatorUtil.isValidatedAllIdcard("11010519491231002"));
    }

    /** Each refused input shows its message, and no request starts (a request shows its screen's loading dialog). */
    @Test
    public void refusedInputSendsNoRequest() throws Exception {
        StandIn.logIn();
        LoginActivity login = StandIn.enter("1380000", "123456");
        StandIn.click(login.findViewById(R.id.login_tv_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        UpdatePasswordActivity password = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) password.findViewById(R.id.updatePassword_xet_oldPassword)).setText("123456");
        ((EditText) password.findViewById(R.id.updatePassword_xet_newPassword)).setText("654321");
        ((EditText) password.findViewById(R.id.updatePassword_xet_rePassword)).setText("654312");
        StandIn.click(password.findViewById(R.id.updatePassword_btn_submit));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        StandIn.click(feedback.findViewById(R.id.feedBack_btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        List<Context> loadingOn = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) loadingOn.add(((ContextWrapper) d.getContext()).getBaseContext());
        assertFalse(loadingOn.contains(login) || loadingOn.contains(password) || loadingOn.contains(feedback));
    }

    @Test
    public void sessionOutlivesARestart() throws Exception {
        StandIn.logIn();
        // A new process: the app's memory is gone, its preferences are kept.
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        Application app = new HealthApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();

        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("王明", UserManager.getInstance().getUser().getName());
        assertTrue(UserManager.getInstance().getFunction().isCanSign());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitUntil(() -> StandIn.texts(main.getWindow().getDecorView()).contains("张建国"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
