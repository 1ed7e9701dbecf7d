/*
 * Robolectric tests of logging in and the main frame. They cover a successful login, a phone
 * number refused before any request, a wrong password, and switching to the mine tab and logging
 * out from settings. Each test drives the screens through StandIn and checks toasts, started
 * intents and UserManager's login state.
 */
package com.obtabex.longxianghealth;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in and the main frame, from the launcher screen against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void doctorPicksOrganisationLogsInAndReachesTheFourTabs() throws Exception {
        LoginActivity login = StandIn.enter("13800000001", "123456");
        // The login screen's organisation label must show the expected name for the entered
        // account.
        assertEquals("玉林社区卫生服务中心", ((TextView) login.findViewById(R.id.login_tv_org)).getText().toString());
        MainActivity main = StandIn.logIn();
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("王明", UserManager.getInstance().getUser().getName());
        // Collects all the text under the main window's decor view and checks it for each of the
        // four tab labels.
        String tabs = StandIn.texts(main.getWindow().getDecorView());
        assertTrue(tabs, tabs.contains("居民") && tabs.contains("待办") && tabs.contains("消息") && tabs.contains("我的"));
    }

    @Test
    public void badNumberIsRefusedWithoutARequest() throws Exception {
        // Seven digits: the screen must refuse the number itself, shown by the toast and by no
        // activity being started.
        LoginActivity login = StandIn.enter("1380000", "123456");
        StandIn.click(login.findViewById(R.id.login_tv_login));
        waitUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        // peekNextStartedActivity reads the queued intent without removing it; null means nothing
        // was started.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = StandIn.enter("13800000001", "654321");
        StandIn.click(login.findViewById(R.id.login_tv_login));
        // The toast must carry the message returned for a bad password.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void tabsSwitchAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = StandIn.logIn();
        StandIn.click(main.findViewById(R.id.main_tab_mine));
        // The mine tab's views appear only after the click is handled, so the test waits for the
        // setting entry to be shown before clicking it.
        waitUntil(() -> main.findViewById(R.id.my_tv_setting) != null && main.findViewById(R.id.my_tv_setting).isShown());
        StandIn.click(main.findViewById(R.id.my_tv_setting));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the settings screen is
        // built from the captured intent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        StandIn.click(setting.findViewById(R.id.setting_stv_loginOut));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the logout dialog must clear the login and start the login screen.
        StandIn.click(dialog.findViewById(R.id.dialog_select_submit));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
