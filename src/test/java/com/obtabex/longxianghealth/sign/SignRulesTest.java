/*
 * Drives the resident-signing screens under Robolectric on a tall display and checks what the
 * sign-confirm screen refuses and what it lets through. Helpers from SignJobsTest open a fresh
 * confirm screen for the resident, pick a team and send the SMS code, choose packages, or fill the
 * ID screen. Each test then presses submit and waits for the toast it expects. Only the latest
 * toast is read, so the test relies on the checks running one at a time in a fixed order. A
 * refused submit is also confirmed by finding no started activity.
 */
package com.obtabex.longxianghealth.sign;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.ui.person.sign.ServicePackageActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignAttachmentActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obtabex.longxianghealth.StandIn.click;
import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static com.obtabex.longxianghealth.sign.SignJobsTest.authByInput;
import static com.obtabex.longxianghealth.sign.SignJobsTest.choosePackages;
import static com.obtabex.longxianghealth.sign.SignJobsTest.enterSmsCode;
import static com.obtabex.longxianghealth.sign.SignJobsTest.next;
import static com.obtabex.longxianghealth.sign.SignJobsTest.result;
import static com.obtabex.longxianghealth.sign.SignJobsTest.rowOf;
import static com.obtabex.longxianghealth.sign.SignJobsTest.shown;
import static com.obtabex.longxianghealth.sign.SignJobsTest.signSureOf;
import static com.obtabex.longxianghealth.sign.SignJobsTest.tapGuarded;
import static com.obtabex.longxianghealth.sign.SignJobsTest.teamAndSms;
import static com.obtabex.longxianghealth.sign.SignJobsTest.typeId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules signing rests on: the submit checks in their order, the householder rule, the package rule, the SMS code
 * and no second agreement. The resident 罗刚 (E203) is only ever brought up to signing, never signed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SignRulesTest {

    /**
     * Clicks submit and blocks until the latest toast equals the expected text. If an earlier
     * check in the order still failed, its own message would be the latest toast and the wait
     * would never be met.
     */
    private static void submitShows(SignSureActivity sure, String message) throws Exception {
        click(sure.findViewById(R.id.signSure_tv_submit));
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitChecksTeamPhoneCodeAndPackagesInOrderThenTheServerRefusesAWrongCode() throws Exception {
        // The screen starts with no team chosen, so the team is the first check to fail.
        SignSureActivity sure = signSureOf("罗刚");
        submitShows(sure, "请选择签约的团队");
        // Once teamAndSms has run, the team check passes. Clearing the phone field then makes the
        // phone check the next to fail.
        teamAndSms(sure);
        TextView phone = sure.findViewById(R.id.signSure_xet_phone);
        phone.setText("");
        submitShows(sure, "请输入您的电话号码");
        phone.setText("13900000203");
        // The phone is filled again but the code is still empty, so the code check is next.
        submitShows(sure, "请输入您的短信验证码");
        ((TextView) sure.findViewById(R.id.signSure_xet_SMSCode)).setText("000000");
        click(rowOf(sure, "基础服务包").findViewById(R.id.itemSignSurePackage_tv_delete));
        submitShows(sure, "请选择签约的服务包!");

        // With a package back, every local check passes and the request reaches the server. The
        // server rejects the made-up code, and the assert below confirms that no next screen was
        // opened.
        choosePackages(sure, "基础服务包");
        submitShows(sure, "验证码错误或已失效");
        assertNull(shadowOf(sure).peekNextStartedActivity());
    }

    @Test
    public void aResidentWhoIsNotTheHouseholderNeedsTheHouseholdersId() throws Exception {
        SignSureActivity sure = teamAndSms(signSureOf("罗刚"));
        enterSmsCode(sure);
        // Opens the relationship picker in a dialog and drags its first wheel up by one step to
        // move the choice off its first entry.
        click(sure.findViewById(R.id.signSure_stv_relationship));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.options1);
        // The drag distance is 18sp times 2.2, rounded. At a scale of 1 that is round(39.6) = 40
        // px, so the finger moves from y 300 to y 260.
        float row = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2.2f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 - row, 0));
        click(picker.findViewById(R.id.dialog_select_submit));
        // The step lands on 配偶, a relation other than householder. That reveals the householder
        // block, so submit now asks for the householder's ID.
        assertTrue(shown(sure).contains("与户主关系\n配偶\n"));
        assertEquals(View.VISIBLE, sure.findViewById(R.id.signSure_linear_householderInfo).getVisibility());
        submitShows(sure, "请输入户主证件信息");

        TextView householder = sure.findViewById(R.id.signSure_xet_householdIdCard);
        // An ID in valid form that does not belong to this household's householder is refused, and
        // no screen is started.
        householder.setText("510107199303032925");
        submitShows(sure, "你所输入的户主证件信息错误，请重新输入");
        assertNull(shadowOf(sure).peekNextStartedActivity());
        householder.setText("510107195503121115");
        // Waits for the sent toast before typing the new code, so the code is entered only after
        // the send has finished.
        click(sure.findViewById(R.id.signSure_tv_sendSMS));
        waitUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        enterSmsCode(sure);
        click(sure.findViewById(R.id.signSure_tv_submit));
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        // The accepted householder ID reaches the attachment screen inside the serialized signInfo
        // extra.
        DoctorSignInfoBean bean = (DoctorSignInfoBean) next(sure, SignAttachmentActivity.class).getIntent().getSerializableExtra("signInfo");
        assertEquals("510107195503121115", bean.getHouseholder_id_card());
    }

    @Test
    public void packagesMustBeChosenAndAddUpToTheTotal() throws Exception {
        SignSureActivity sure = signSureOf("罗刚");
        click(sure.findViewById(R.id.signSure_tv_selectPackage));
        // Inside the package picker the basic package starts out chosen. Tapping it clears the
        // choice, so the first submit is refused with a toast and the picker stays open.
        result(sure, ServicePackageActivity.class, packages -> {
            click(rowOf(packages, "基础服务包").findViewById(R.id.item_servicePackage_iv_choose));
            click(packages.findViewById(R.id.service_btn_submit));
            assertEquals("请选择服务包", ShadowToast.getTextOfLatestToast());
            click(rowOf(packages, "老年人健康管理包").findViewById(R.id.item_servicePackage_iv_choose));
            click(rowOf(packages, "慢病管理包").findViewById(R.id.item_servicePackage_iv_choose));
            click(packages.findViewById(R.id.service_btn_submit));
        });
        // The returned list replaces the screen's earlier packages, which is why the basic package
        // is gone.
        waitUntil(() -> shown(sure).contains("慢病管理包"));
        assertTrue(shown(sure).contains("老年人健康管理包") && !shown(sure).contains("基础服务包"));
        // Deleting the elderly package drops the total from 320.0 to 200.0. That puts the elderly
        // package at 120.0 and the chronic-disease package at 200.0.
        assertEquals("320.0", ((TextView) sure.findViewById(R.id.signSure_tv_totalPrice)).getText().toString());
        click(rowOf(sure, "老年人健康管理包").findViewById(R.id.itemSignSurePackage_tv_delete));
        assertEquals("200.0", ((TextView) sure.findViewById(R.id.signSure_tv_totalPrice)).getText().toString());
    }

    @Test
    public void aResidentSignedWithTheOrganisationIsNotSignedAgain() throws Exception {
        AuthenticationByInputActivity auth = authByInput();
        typeId(auth, "510107195503121115");
        // The ID lookup finds a resident already signed with this organisation. The guarded submit
        // only shows the duplicate-sign toast and starts nothing.
        waitUntil(() -> shown(auth).contains("张建国"));
        tapGuarded(auth.findViewById(R.id.authByInput_btn_submit));
        assertEquals("该居民在我的机构已签约，请勿重复签约", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).peekNextStartedActivity());
    }
}
