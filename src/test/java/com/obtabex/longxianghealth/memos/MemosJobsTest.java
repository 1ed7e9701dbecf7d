package com.obtabex.longxianghealth.memos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.memos.AppointmentDetailsActivity;
import com.obtabex.longxianghealth.ui.memos.MemosItemFragment;
import com.obtabex.longxianghealth.ui.memos.MemosSignActivity;
import com.obtabex.longxianghealth.ui.message.report.ReportDetailsActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static com.obtabex.longxianghealth.StandIn.click;
import static com.obtabex.longxianghealth.StandIn.texts;
import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Memos tab, from the logged-in main frame against the back-end stand-in, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemosJobsTest {

    /** Logs in and opens the Memos tab; the reservation list is loaded. */
    private static MainActivity memos() throws Exception {
        MainActivity main = StandIn.logIn();
        click(main.findViewById(R.id.main_tab_memos));
        // The reservation time label appears only once a reservation row has been bound.
        waitUntil(() -> list(main, 1) != null && texts(list(main, 1)).contains("预约时间"));
        return main;
    }

    private static View list(MainActivity main, int type) {
        // A list fragment may be at the top level or inside a tab's child manager, so both levels
        // are searched.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) all.addAll(tab.getChildFragmentManager().getFragments());
        for (Fragment f : all)
            if (f instanceof MemosItemFragment && f.getArguments().getInt("memosType") == type) return f.getView();
        return null;
    }

    /** Opens tab i of the Memos tab and waits until its list of the given type has loaded. */
    private static View tab(MainActivity main, int i, int type) throws Exception {
        TabLayout tabs = main.findViewById(R.id.memos_tabLayout);
        // The tab views are the children of the TabLayout's first child, so i is the tab position.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
        // Either footer text appears only after loading has ended, whether or not any rows came.
        waitUntil(() -> list(main, type) != null && texts(list(main, type)).matches("(?s).*(没有更多了|暂无数据).*"));
        return list(main, type);
    }

    /** The shown row of the list that names the resident, or null. */
    private static View row(View view, String name) {
        // A row is a direct child of a RecyclerView whose first shown text is the name followed by
        // a newline. The newline keeps a name from matching a longer name that starts with it.
        if (view.getParent() instanceof RecyclerView && texts(view).startsWith(name + "\n")) return view;
        // Depth-first search; the first matching row wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks an entry of the state filter dialog (全部/待处理/已过期/已完成). */
    private static void filter(MainActivity main, int which) {
        click(main.findViewById(R.id.memos_tv_type));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A click at position which with no view is enough for the dialog's listener. Idling the
        // looper lets the reload start.
        dialog.getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /** Types into the latest edit dialog (HSelector.edit) and submits it. */
    private static Dialog submit(String text) {
        // The latest dialog is the edit dialog that the preceding click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_select_content)).setText(text);
        click(dialog.findViewById(R.id.dialog_select_submit));
        return dialog;
    }

    private static Map<String, Object> task(String id) throws Exception {
        for (Map<String, Object> t : StandIn.server().table("tasks")) if (id.equals(t.get("id"))) return t;
        return null;
    }

    private static int state(String id) throws Exception {
        // Read through Number, so any numeric type the table stores works.
        return ((Number) task(id).get("state")).intValue();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Fails if the last click started a different activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void browseMemosByTypeAndState() throws Exception {
        MainActivity main = memos();
        String pending = texts(list(main, 1));
        // The pending list shows a booked reservation with its 5-day countdown and leaves out a
        // completed one.
        assertTrue(pending, pending.contains("王桂兰\n预约专家\n已预约") && pending.contains("距离就诊还有 5 天"));
        assertFalse(pending, pending.contains("吴芳"));
        // Entry 3 in the 0-based order 全部/待处理/已过期/已完成 is completed.
        filter(main, 3);
        waitUntil(() -> texts(list(main, 1)).contains("吴芳\n预约服务\n已完成"));
        assertFalse(texts(list(main, 1)).contains("王桂兰"));
        // Tab 1 loads the type 2 follow-up list and tab 2 the type 3 prescription list.
        assertTrue(texts(tab(main, 1, 2)).contains("刘强\n高血压随访\n"));
        assertTrue(texts(tab(main, 2, 3)).contains("李秀英\n申请了处方单"));
    }

    @Test
    public void acceptReservationWithRemark() throws Exception {
        MainActivity main = memos();
        // On a pending row the blue button accepts, and its remark goes into the edit dialog.
        click(row(list(main, 1), "张伟").findViewById(R.id.itemReservation_btn_blue));
        submit("请带上近期化验单");
        // After accepting, the row's button turns into contact, and the server stores state 1 with
        // the remark.
        waitUntil(() -> texts(row(list(main, 1), "张伟")).contains("联系居民"));
        assertEquals(1, state("T001"));
        assertEquals("请带上近期化验单", task("T001").get("statemark"));
    }

    @Test
    public void rejectNeedsAReason() throws Exception {
        MainActivity main = memos();
        click(row(list(main, 1), "张建国").findViewById(R.id.itemReservation_btn_gary));
        // An empty reason is refused: a toast shows, the dialog stays open and the state stays 0.
        Dialog dialog = submit("");
        assertEquals("理由不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, state("T002"));
        // The same dialog is still the latest one, so the reason is typed into it again.
        submit("医生本周外出学习");
        // A rejected row leaves the pending list, and the server stores state 3 with the reason.
        waitUntil(() -> row(list(main, 1), "张建国") == null);
        assertEquals(3, state("T002"));
        assertEquals("医生本周外出学习", task("T002").get("statemark"));
    }

    @Test
    public void reservationDetailsAndCallingTheResident() throws Exception {
        MainActivity main = memos();
        // Clicking the row itself, not a button, opens the details.
        click(row(list(main, 1), "王桂兰"));
        AppointmentDetailsActivity details = open(main, AppointmentDetailsActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("受理中"));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("距离就诊还有 5 天") && shown.contains("武侯区人民医院内科") && shown.contains("13900000005"));
        // In the details, the blue button opens the dialer on the resident's phone.
        click(details.findViewById(R.id.itemReservation_tv_blue));
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000005", dial.getDataString());
    }

    @Test
    public void followUpFormPage() throws Exception {
        MainActivity main = memos();
        View list = tab(main, 1, 2);
        click(row(list, "刘强").findViewById(R.id.itemAccess_btn_write));
        WebActivity web = open(main, WebActivity.class);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("app.host")) && url.endsWith("FollowUp?id=T012"));
        assertTrue(post(url, "record=").contains("请填写随访记录"));
        // A non-empty, percent-encoded record is saved.
        assertTrue(post(url, "record=%E8%A1%80%E5%8E%8B%E5%B9%B3%E7%A8%B3").contains("随访记录已保存"));
        // A fresh login and Memos tab reload the list, so the row shows the executed state and the
        // saved record.
        assertTrue(texts(row(tab(memos(), 1, 2), "刘强")).contains("已执行\n血压平稳\n距随访：2天\n查看随访记录"));
    }

    /**
     * setDoOutput makes the connection send a POST body.
     */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // With the \A delimiter the Scanner returns the whole reply body as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void openTheResidentAndCallFromTheList() throws Exception {
        MainActivity main = memos();
        // On an accepted row the blue button is contact and dials straight from the list.
        click(row(list(main, 1), "王桂兰").findViewById(R.id.itemReservation_btn_blue));
        assertEquals("tel:13900000005", shadowOf(main).getNextStartedActivity().getDataString());
        // The head image opens the resident's page, keyed by empi.
        click(row(list(main, 1), "王桂兰").findViewById(R.id.itemDoctorDesc_iv_head));
        PersonActivity person = open(main, PersonActivity.class);
        assertEquals("E005", person.getIntent().getStringExtra("empi"));
        waitUntil(() -> texts(person.getWindow().getDecorView()).contains("王桂兰"));
    }

    @Test
    public void openAReportTask() throws Exception {
        MainActivity main = memos();
        // Tab 3 holds the type 5 report tasks; filter 0 shows every state, so the report row
        // appears.
        tab(main, 3, 5);
        filter(main, 0);
        waitUntil(() -> row(list(main, 5), "郑勇") != null);
        assertTrue(texts(row(list(main, 5), "郑勇")).contains("发起了报告解析"));
        click(row(list(main, 5), "郑勇"));
        ReportDetailsActivity report = open(main, ReportDetailsActivity.class);
        // The report id travels as an extra.
        assertEquals("R002", report.getIntent().getStringExtra("id"));
        waitUntil(() -> texts(report.getWindow().getDecorView()).contains("门诊病历解读"));
    }

    @Test
    public void signingRequestDetailsFromATypeFourList() throws Exception {
        MainActivity main = StandIn.logIn();
        // No tab shows type 4, so a fragment for it is added into the main frame directly.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_frame, MemosItemFragment.newInstance(4)).commitNow();
        waitUntil(() -> list(main, 4) != null && row(list(main, 4), "陈静") != null);
        assertTrue(texts(row(list(main, 4), "陈静")).contains("发起了签约信息"));
        click(row(list(main, 4), "陈静"));
        MemosSignActivity sign = open(main, MemosSignActivity.class);
        waitUntil(() -> texts(sign.getWindow().getDecorView()).contains("陈静"));
        String shown = texts(sign.getWindow().getDecorView());
        // The ID number is shown masked.
        assertTrue(shown, shown.contains("证件号:  510107********1728") && shown.contains("头晕\n乏力\n睡眠差")
                && shown.contains("暂无评估信息"));
        // Both the resident's phone and the doctor's phone open the dialer.
        click(sign.findViewById(R.id.SignPersonInfo_tv_userPhone));
        assertEquals("tel:13900000007", shadowOf(sign).getNextStartedActivity().getDataString());
        click(sign.findViewById(R.id.SignPersonInfo_signInfo_stv_doctorPhone));
        assertEquals("tel:13800000001", shadowOf(sign).getNextStartedActivity().getDataString());
    }

    @Test
    public void signingDetailsWithoutAResidentRefuseToCall() throws Exception {
        StandIn.logIn();
        Intent intent = new Intent().putExtra("empi", "E999").putExtra("idcard", "").putExtra("user_phone", "");
        // The intent gets the class name, so Robolectric builds the activity from it as a launch.
        MemosSignActivity sign = Robolectric.buildActivity(MemosSignActivity.class,
                intent.setClassName("com.obtabex.longxianghealth", MemosSignActivity.class.getName())).setup().get();
        // The click is repeated inside the wait because the resident lookup may still be running;
        // the toast shows once it has failed.
        waitUntil(() -> {
            click(sign.findViewById(R.id.SignPersonInfo_btn_chat));
            return "未获取到居民信息！".equals(ShadowToast.getTextOfLatestToast());
        });
        // Neither a chat nor a dial was started.
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    @Test
    public void stateFilterAndTimeTexts() throws Exception {
        MainActivity main = memos();
        // Entry 2 is expired, and the filter label follows the choice.
        filter(main, 2);
        waitUntil(() -> row(list(main, 1), "周敏") != null);
        assertEquals("已过期", ((TextView) main.findViewById(R.id.memos_tv_type)).getText().toString());
        assertTrue(texts(row(list(main, 1), "周敏")).contains("已过期\n"));
        assertNull(row(list(main, 1), "王桂兰"));
        filter(main, 0);
        waitUntil(() -> row(list(main, 1), "吴芳") != null && row(list(main, 1), "周敏") != null);
        assertTrue(texts(row(list(main, 1), "王桂兰")).contains("距离就诊还有 5 天"));
        // The follow-up tab hides the state filter.
        View followUps = tab(main, 1, 2);
        assertEquals(View.GONE, main.findViewById(R.id.memos_tv_type).getVisibility());
        assertTrue(texts(row(followUps, "刘强")).contains("距随访：2天"));
        // A follow-up whose plan was adjusted shows that state with its record link.
        assertTrue(texts(row(followUps, "王桂兰")).contains("计划已调整\n查看随访记录"));
        // On the prescription tab the filter shows again, labelled pending, even though all states
        // were chosen before.
        tab(main, 2, 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.memos_tv_type).getVisibility());
        assertEquals("待处理", ((TextView) main.findViewById(R.id.memos_tv_type)).getText().toString());
    }

    @Test
    public void buttonsFollowTheState() throws Exception {
        MainActivity main = memos();
        filter(main, 0);
        waitUntil(() -> row(list(main, 1), "吴芳") != null);
        // A pending row that is not yet accepted ends with reject and accept and shows no
        // countdown.
        assertTrue(texts(row(list(main, 1), "孙浩")).endsWith("拒绝申请\n接受预约\n"));
        assertFalse(texts(row(list(main, 1), "孙浩")).contains("距离就诊"));
        // An accepted row shows its countdown, project and remark, then contact.
        assertTrue(texts(row(list(main, 1), "王桂兰")).endsWith("距离就诊还有 5 天\n预约项目：\n专家会诊\n备注：\n血糖控制不稳定\n联系居民\n"));
        // A completed row ends at its remark and has no buttons.
        assertTrue(texts(row(list(main, 1), "吴芳")).endsWith("备注：\n年度体检\n"));
        click(row(list(main, 1), "孙浩"));
        // peek leaves the intent queued for open to take, and started is kept so the result can be
        // handed back.
        Intent started = shadowOf(main).peekNextStartedActivity();
        AppointmentDetailsActivity details = open(main, AppointmentDetailsActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("接受预约"));
        assertTrue(texts(details.getWindow().getDecorView()).contains("健康评估\n签约服务免费"));
        click(details.findViewById(R.id.itemReservation_tv_blue));
        // Accepting takes an empty remark, unlike rejecting.
        submit("");
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("联系居民"));
        assertFalse(texts(details.getWindow().getDecorView()).contains("拒绝申请"));
        // Accepting in the details sets result code 1024 for the list that opened it.
        assertEquals(1024, shadowOf(details).getResultCode());
        assertEquals(1, state("T013"));
        // Handing the result back makes the list reload, so the row now ends with contact.
        shadowOf(main).receiveResult(started, shadowOf(details).getResultCode(), null);
        waitUntil(() -> texts(row(list(main, 1), "孙浩")).endsWith("联系居民\n"));
    }

    @Test
    public void anExpiredReservationCannotBeAccepted() throws Exception {
        MainActivity main = memos();
        filter(main, 2);
        waitUntil(() -> row(list(main, 1), "郑勇") != null);
        click(row(list(main, 1), "郑勇").findViewById(R.id.itemReservation_btn_blue));
        // An expired reservation cannot be accepted even with the dialog submitted: a toast
        // refuses it and the state stays 0.
        submit("");
        waitUntil(() -> "预约时间已过，不能接受该预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, state("T005"));
    }
}
