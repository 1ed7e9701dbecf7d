package com.obtabex.longxianghealth;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1 log in and L2 the main frame, from the launcher screen against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone, leaves the field (which looks up the organisations) and types the password. */
    private void enter(String phone, String password) throws Exception {
        EditText etPhone = login.findViewById(R.id.login_et_phone);
        EditText etPsw = login.findViewById(R.id.login_et_psw);
        TextView tvOrg = login.findViewById(R.id.login_tv_org);
        etPhone.requestFocus();
        etPhone.setText(phone);
        etPsw.requestFocus();
        if (phone.length() == 11) waitUntil(() -> tvOrg.getText().length() > 0);
        etPsw.setText(password);
    }

    /** Logs the seeded doctor in and returns the main frame the login opens. */
    static MainActivity logIn(LoginActivity login, LoginTest test) throws Exception {
        test.enter("13800000001", "123456");
        login.findViewById(R.id.login_tv_login).performClick();
        ShadowActivity shadow = shadowOf(login);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void doctorPicksOrganisationLogsInAndReachesTheFourTabs() throws Exception {
        enter("13800000001", "123456");
        assertEquals("玉林社区卫生服务中心", ((TextView) login.findViewById(R.id.login_tv_org)).getText().toString());
        MainActivity main = logIn(login, this);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("王明", UserManager.getInstance().getUser().getName());
        String tabs = StandIn.texts(main.getWindow().getDecorView());
        assertTrue(tabs, tabs.contains("居民") && tabs.contains("待办") && tabs.contains("消息") && tabs.contains("我的"));
    }

    @Test
    public void badNumberIsRefusedWithoutARequest() throws Exception {
        enter("1380000", "123456");
        login.findViewById(R.id.login_tv_login).performClick();
        waitUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        enter("13800000001", "654321");
        login.findViewById(R.id.login_tv_login).performClick();
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void tabsSwitchAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = logIn(login, this);
        main.findViewById(R.id.main_tab_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.my_tv_setting) != null && main.findViewById(R.id.my_tv_setting).isShown());
        main.findViewById(R.id.my_tv_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.setting_stv_loginOut).performClick();
        waitUntil(() -> true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_select_submit).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
