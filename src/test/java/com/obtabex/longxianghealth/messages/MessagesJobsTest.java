/*
 * Robolectric tests that drive the Messages tab, the doctor-advice list, the report task list and
 * details, the IM tabs and a chat with a resident, all as the logged-in doctor D1. Each test first
 * adds its own rows to the StandIn.server() tables through message() and report(). Both helpers
 * draw ids, titles, prices and time offsets from the shared seq counter, so every row is distinct
 * and newer than the earlier ones. The test then clicks through the UI and builds each activity
 * from the intent that Robolectric recorded for the click. It waits with waitUntil for
 * asynchronous loads, and asserts on rendered text, toasts and dialogs, and on the server maps the
 * app changed.
 */
package com.obtabex.longxianghealth.messages;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.adapter.ReportImageAdapter;
import com.obtabex.longxianghealth.nim.contact.activity.AddFriendActivity;
import com.obtabex.longxianghealth.nim.session.extension.CustomAttachParser;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.message.MessageFragment;
import com.obtabex.longxianghealth.ui.message.SystemMessageActivity;
import com.obtabex.longxianghealth.ui.message.nim.ChooseQuestionnaireActivity;
import com.obtabex.longxianghealth.ui.message.report.AddReportTaskActivity;
import com.obtabex.longxianghealth.ui.message.report.ReportDetailsActivity;
import com.obtabex.longxianghealth.ui.message.report.ReportListActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import static com.obtabex.longxianghealth.StandIn.click;
import static com.obtabex.longxianghealth.StandIn.texts;
import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Messages tab (and the chat with a resident), from the tab or screen the doctor reaches them by, against the
 * back-end stand-in and the real NIM SDK (which can't reach NetEase's server here). Rows that residents or the system
 * produce are added per test, so no test depends on another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesJobsTest {
    /**
     * Counter shared by message() and report(). It is pre-incremented, so each row made in a run
     * gets a fresh number for its id, title, price and minute offset.
     */
    private static int seq;

    @Test
    public void messageHomeShowsLatestMessagesUnreadBadgesAndTheReportMarquee() throws Exception {
        // Gives the latest-message row a sendtype-1 title to show, and gives the marquee a report
        // waiting to be claimed (status 1, no doctor).
        message(1, "G1 新版本上线");
        report(1, "", "E005");
        MessageFragment home = messageTab(StandIn.logIn());
        View view = home.getView();
        // The report row shows before its reminders arrive: wait for the marquee itself.
        waitUntil(() -> texts(view).contains("G1 新版本上线") && marquee(view).contains("王桂兰"));
        // The badge is compared with the live server count rather than a constant, because seeded
        // rows and rows left by earlier tests also count as unread.
        assertEquals(String.valueOf(unread(1)), text(view, R.id.message_system_unread_number));
        assertTrue(marquee(view).contains("王桂兰  发起了报告解析"));
        ViewGroup marquee = view.findViewById(R.id.message_simpleMarqueeView);
        // The first marquee entry is expected to start the report list; getNextStartedActivity
        // consumes the recorded intent.
        click(marquee.getChildAt(0));
        assertEquals(ReportListActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgesSumBothKindsOnTheTabAndFallAsAKindIsOpened() throws Exception {
        // One unread row of each kind, so the tab badge must show their sum. For example, with 3
        // system and 2 doctor rows unread it reads "5".
        message(1, "G1 系统通知");
        message(4, "G1 医生叮嘱");
        MainActivity main = StandIn.logIn();
        View view = messageTab(main).getView();
        waitUntil(() -> texts(view).contains("G1 医生叮嘱"));
        assertEquals(String.valueOf(unread(1) + unread(4)), text(main.getWindow().getDecorView(), R.id.main_tv_unread));
        assertEquals(String.valueOf(unread(4)), text(view, R.id.message_doctor_unread_number));

        click(view.findViewById(R.id.message_linear_system));
        // Opening the system list is expected to mark every sendtype-1 row read on the server, so
        // the wait is on the server count, not on the UI.
        Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitUntil(() -> unread(1) == 0);
        // Pausing and resuming MainActivity acts like coming back from the list. After that, the
        // system badge must hide and the tab badge must drop to the doctor count alone.
        Instrumentation back = new Instrumentation();
        back.callActivityOnPause(main);
        back.callActivityOnResume(main);
        waitUntil(() -> !view.findViewById(R.id.message_system_unread_number).isShown());
        assertEquals(String.valueOf(unread(4)), text(main.getWindow().getDecorView(), R.id.main_tv_unread));
    }

    @Test
    public void doctorAdviceIsReadShownInDetailAndDeleted() throws Exception {
        Map<String, Object> advice = message(4, "G2 请按时复诊");
        Map<String, Object> rated = message(4, "G2 复查叮嘱");
        // The map is changed after it is added. The test expects the server to keep this same
        // object, so the row becomes a type-2 message in state 4.
        rated.put("type", 2);
        rated.put("state", 4);
        MessageFragment home = messageTab(StandIn.logIn());
        click(home.getView().findViewById(R.id.message_linear_doctor));
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        View rows = list.findViewById(R.id.easyRecyclerView);
        // Opening the doctor list is expected to mark the sendtype-4 rows read on the server. The
        // row rendered from the first load still shows its unread marker, as the next assertion
        // checks.
        waitUntil(() -> row(rows, "G2 请按时复诊") != null && unread(4) == 0);
        assertTrue(texts(list.getWindow().getDecorView()).startsWith("医生叮嘱"));
        assertTrue(row(rows, "G2 请按时复诊").findViewById(R.id.item_message_unLook).isShown());

        click(row(rows, "G2 复查叮嘱"));
        // Content shown in the dialog is title + " 的内容", as message() stores it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("G2 复查叮嘱 的内容"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        // Waits until the RecyclerView has finished the layout that the adapter update requested,
        // so the row's label can be read.
        waitUntil(() -> !rows.isLayoutRequested());
        assertEquals("已评价", text(row(rows, "G2 复查叮嘱"), R.id.item_message_tv_look));

        click(row(rows, "G2 请按时复诊"));
        // The loading dialog comes first; wait for the details dialog itself.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("G2 请按时复诊 的内容"));
        Dialog details = ShadowDialog.getLatestDialog();
        // Viewing the details is expected to move this advice row on the server from state 2 to
        // state 3.
        assertEquals(3, ((Number) advice.get("state")).intValue());

        // The details dialog's cancel button deletes the message. contains() compares maps by
        // content, so the check holds even if the server had replaced the map with a copy.
        click(details.findViewById(R.id.dialog_select_cancel));
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(rows, "G2 请按时复诊"));
        assertFalse(StandIn.server().table("messages").contains(advice));
    }

    @Test
    public void waitingReportIsClaimedFromTheListIntoTheMemos() throws Exception {
        // Status 1 with an empty doctor is the state in which a report can be claimed.
        Map<String, Object> task = report(1, "", "E002");
        MessageFragment home = messageTab(StandIn.logIn());
        click(home.getView().findViewById(R.id.message_iv_more));
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        View rows = list.findViewById(R.id.easyRecyclerView);
        // Prices are unique per report, so the price text keys the row. For example, seq 5 gives
        // "705.00", shown as "￥705.00".
        String price = "￥" + task.get("task_price");
        waitUntil(() -> row(rows, price) != null);
        // texts() joins the row's texts with newlines in view order, so the name, status and
        // description must appear in this sequence.
        assertTrue(texts(row(rows, price)).contains("李秀英\n待领取\n发起了【化验报告】解析"));

        click(row(rows, price).findViewById(R.id.item_report_tv_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确认要领取该任务吗？"));
        click(confirm.findViewById(R.id.dialog_select_submit));
        // A successful claim shows the toast and then re-renders the row as in analysis.
        waitUntil(() -> "任务领取至待办".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> row(rows, price) != null && texts(row(rows, price)).contains("解析中"));
        // The claim sets doctor_id on the report map to D1. It also adds a tasks row whose objid
        // is the report's row_id.
        assertEquals("D1", task.get("doctor_id"));
        assertTrue(StandIn.server().table("tasks").stream().anyMatch(t -> task.get("row_id").equals(t.get("objid"))));
    }

    @Test
    public void claimingATaskAnotherDoctorTookMeanwhileIsRefused() throws Exception {
        Map<String, Object> task = report(1, "", "E002");
        MessageFragment home = messageTab(StandIn.logIn());
        click(home.getView().findViewById(R.id.message_linear_report));
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        View rows = list.findViewById(R.id.easyRecyclerView);
        String price = "￥" + task.get("task_price");
        waitUntil(() -> row(rows, price) != null);
        // The report is changed on the server after the list has loaded, so the list still offers
        // it while the server already shows it claimed by D2.
        task.put("task_status", 2);
        task.put("doctor_id", "D2");
        click(row(rows, price).findViewById(R.id.item_report_tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        waitUntil(() -> "任务已被领取".equals(ShadowToast.getTextOfLatestToast()));
        // A refused claim must leave the other doctor's ownership untouched.
        assertEquals("D2", task.get("doctor_id"));
    }

    @Test
    public void claimedReportGetsAnAnalysisAndEmptyTextIsRefused() throws Exception {
        // Status 2 claimed by D1 is the case in which the details offer to write an analysis.
        Map<String, Object> task = report(2, "D1", "E001");
        StandIn.logIn();
        ReportDetailsActivity details = details(task);
        assertEquals("我要解析", text(details.getWindow().getDecorView(), R.id.reportDetails_btn_submit));
        assertTrue(texts(details.getWindow().getDecorView()).contains(task.get("task_title") + "\n￥" + task.get("task_price")));
        assertEquals(2, ((ReportImageAdapter) ((RecyclerView) details.findViewById(R.id.reportDetails_recycler_img)).getAdapter()).getCount());

        click(details.findViewById(R.id.reportDetails_btn_submit));
        Intent edit = shadowOf(details).getNextStartedActivity();
        AddReportTaskActivity writer = Robolectric.buildActivity(AddReportTaskActivity.class, edit).setup().get();
        TitleBar bar = writer.findViewById(R.id.titleBar);
        // Empty content is refused with a toast, and the screen stays open.
        click(bar.getTv_menu());
        assertEquals("请输入解析内容", ShadowToast.getTextOfLatestToast());
        ((EditText) writer.findViewById(R.id.addDReportTask_et_content)).setText("血红蛋白正常，无需处理。");
        click(bar.getTv_menu());
        waitUntil(writer::isFinishing);
        // Result code 1024 is what a saved analysis returns. The same code is replayed into the
        // details screen below, with the intent it started, so the details refresh their button.
        assertEquals(1024, shadowOf(writer).getResultCode());
        assertEquals("血红蛋白正常，无需处理。", task.get("AnalyzeContent"));

        shadowOf(details).receiveResult(edit, 1024, null);
        waitUntil(() -> "查看我的解析".equals(text(details.getWindow().getDecorView(), R.id.reportDetails_btn_submit)));
        click(details.findViewById(R.id.reportDetails_btn_submit));
        // Once an analysis exists, the button opens the writer with the stored text as the
        // taskContent extra.
        assertEquals("血红蛋白正常，无需处理。", shadowOf(details).getNextStartedActivity().getStringExtra("taskContent"));
    }

    @Test
    public void reportStatusNamesTheRowAndOnlyAWaitingRowCanBeClaimed() throws Exception {
        // Names are indexed by task_status 0..4. Statuses above 1 get doctor D2, and the price map
        // then links each status name to its row.
        String[] names = {"未支付", "待领取", "解析中", "已解析", "已完成"};
        Map<String, String> prices = new HashMap<>();
        for (int status = 0; status < 5; status++) prices.put(names[status], "￥" + report(status, status > 1 ? "D2" : "", "E011").get("task_price"));
        MessageFragment home = messageTab(StandIn.logIn());
        click(home.getView().findViewById(R.id.message_linear_report));
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        View rows = list.findViewById(R.id.easyRecyclerView);
        // Waits only for the first-seeded row; the other four were added before the list opened,
        // so they are asserted at once.
        waitUntil(() -> row(rows, prices.get("未支付")) != null);
        for (String name : names) {
            View row = row(rows, prices.get(name));
            assertEquals(name, text(row, R.id.item_report_tv_status));
            // Only the status-1 row's claim button is clickable.
            assertEquals(name.equals("待领取"), row.findViewById(R.id.item_report_tv_submit).isClickable());
        }
    }

    @Test
    public void detailsButtonFollowsStatusAndWhoClaimedTheTask() throws Exception {
        // Each case is {status, doctor, expected label}, and an empty label means the submit area
        // is hidden. For example, {"2","D2",""} is a task another doctor holds, so no button
        // shows; {"3","D1","查看我的解析"} is D1's own analysed task.
        String[][] cases = {{"0", "", ""}, {"1", "", "领取任务"}, {"2", "D2", ""}, {"3", "D1", "查看我的解析"}, {"4", "D2", ""}};
        StandIn.logIn();
        for (String[] c : cases) {
            ReportDetailsActivity details = details(report(Integer.parseInt(c[0]), c[1], "E011"));
            View button = details.findViewById(R.id.reportDetails_relative_submit);
            // c[0] is the failure message, so a failing assertion names the status that broke.
            assertEquals(c[0], c[2], button.isShown() ? text(button, R.id.reportDetails_btn_submit) : "");
        }
        // A finished task of D1's opens the writer read-only: the input is disabled and the menu
        // is hidden.
        ReportDetailsActivity closed = details(report(4, "D1", "E011"));
        click(closed.findViewById(R.id.reportDetails_btn_submit));
        AddReportTaskActivity readOnly = Robolectric.buildActivity(AddReportTaskActivity.class,
                shadowOf(closed).getNextStartedActivity()).setup().get();
        assertFalse(readOnly.findViewById(R.id.addDReportTask_et_content).isEnabled());
        assertFalse(((TitleBar) readOnly.findViewById(R.id.titleBar)).getTv_menu().isShown());

        // Claiming from the details screen goes through the same confirm dialog. Success switches
        // the button to writing an analysis.
        ReportDetailsActivity waiting = details(report(1, "", "E011"));
        click(waiting.findViewById(R.id.reportDetails_btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        waitUntil(() -> "我要解析".equals(text(waiting.getWindow().getDecorView(), R.id.reportDetails_btn_submit)));
        assertEquals("领取任务成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imTabsListTheSdksLocalDataAndOpenAddFriendAndCreateGroup() throws Exception {
        MessageFragment home = messageTab(StandIn.logIn());
        String shown = texts(home.getView());
        // The NIM SDK has no server to reach, so its local data is empty and the session tab shows
        // its empty text.
        assertTrue(shown, shown.contains("会话\n好友\n群聊") && shown.contains("暂无会话"));
        TitleBar bar = home.getView().findViewById(R.id.title_bar);

        click(bar.getTv_menu());
        // The popup item is chosen by calling its listener directly.
        menuItem("添加好友");
        AddFriendActivity addFriend = Robolectric.buildActivity(AddFriendActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        click(addFriend.findViewById(R.id.addFriend_tv_add));
        // An empty account is refused with a toast.
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());

        click(bar.getTv_menu());
        menuItem("创建群组");
        ForResult selector = new ForResult(home.getActivity());
        // Create group starts the contact selector for a result with the fragment's request code.
        // With no friends, the selector's confirm button stays disabled.
        assertEquals(MessageFragment.REQUEST_CODE_ADVANCED, selector.requestCode);
        ContactSelectActivity pick = Robolectric.buildActivity(ContactSelectActivity.class, selector.intent).setup().get();
        assertTrue(texts(pick.getWindow().getDecorView()).contains("暂无好友"));
        assertFalse(pick.findViewById(R.id.nim_contact_select_confirm).isEnabled());
    }

    @Test
    public void chatWithAResidentSendsAQuestionnaireFillsAQuickReplyAndShowsH1Readings() throws Exception {
        StandIn.logIn();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, new Intent().putExtra("empi", "E001")).setup().get();
        waitUntil(() -> texts(person.getWindow().getDecorView()).contains("张建国"));
        click(person.findViewById(R.id.person_chat));
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        ViewGroup actions = chat.findViewById(R.id.nim_message_actions);
        View messages = chat.findViewById(R.id.nim_message_list);

        // The first chat action starts the questionnaire chooser for a result. Picking one
        // finishes it, and the result is handed back to the chat the way the system would.
        click(actions.getChildAt(0));
        ForResult started = new ForResult(chat);
        ChooseQuestionnaireActivity choose = Robolectric.buildActivity(ChooseQuestionnaireActivity.class, started.intent).setup().get();
        View rows = choose.findViewById(R.id.easyRecyclerView);
        waitUntil(() -> row(rows, "糖尿病自我管理问卷") != null);
        // Only questionnaires that apply to this resident are listed, so the maternal one must be
        // absent.
        assertNull(row(rows, "孕产妇健康问卷"));
        click(row(rows, "糖尿病自我管理问卷"));
        shadowOf(chat).receiveResult(started.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The send fails because the SDK is offline, yet the message row is still shown, marked as
        // failed.
        waitUntil(() -> texts(messages).contains("糖尿病自我管理问卷") && texts(messages).contains("发送失败"));
        click(row(messages, "糖尿病自我管理问卷").findViewById(R.id.item_nim_message_linear));
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The link carries the resident's IM account and the chosen questionnaire's theme id.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("idcard_im=res_e001&themeid=Q2"));

        // The second action opens the quick-reply panel. Picking a reply puts its full text into
        // the input, which is longer than the row's label.
        click(actions.getChildAt(1));
        View replies = chat.findViewById(R.id.nim_message_reply_panel);
        click(row(replies, "您好，请问有什么可以帮助你的？"));
        assertEquals("您好，请问有什么可以帮助你的？你可以把你的症状简单告诉我", ((EditText) chat.findViewById(R.id.nim_message_input)).getText().toString());

        // A type-7 custom attachment carrying two device readings, made incoming so it renders as
        // the resident's message.
        IMMessage h1 = MessageBuilder.createCustomMessage("res_e001", SessionTypeEnum.P2P, new CustomAttachParser().parse(
                "{\"type\":7,\"data\":{\"H1Device\":{\"h1data\":[{\"type\":1,\"value\":\"5.6mmol/L\"},{\"type\":3,\"value\":\"128mmHg\"}]}}}"));
        h1.setDirect(MsgDirectionEnum.In);
        // NetEase's server can't deliver the resident's message here: it goes where the session's observer puts it.
        ((MsgAdapter) ((RecyclerView) messages).getAdapter()).addData(h1);
        // Each reading must render as a label followed by its value, in the order of the data
        // array.
        waitUntil(() -> texts(messages).contains("空腹血糖\n5.6mmol/L\n收缩压\n128mmHg"));
    }

    // ---- helpers

    private static class ForResult {
        /**
         * Next start-for-result of the given activity; building a ForResult consumes it.
         */
        final Intent intent;
        final int requestCode;

        ForResult(Activity activity) {
            // If nothing was started for a result this is null, and the constructor then fails
            // with a NullPointerException.
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            intent = next.intent;
            requestCode = next.requestCode;
        }
    }

    private static String stamp(int minutes) {
        // Time offset by the given minutes, formatted to the minute. With seq as the offset, each
        // later row sorts newer: seq 3 at 10:00 gives "… 10:03".
        return LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** A notification the system sends the doctor 王明, unread, newest of all. */
    private static Map<String, Object> message(int sendType, String title) throws Exception {
        Map<String, Object> row = new HashMap<>();
        // The ids come from seq, so ids, send times and prices never repeat within a run.
        row.put("id", "MG" + (++seq));
        row.put("doctor_id", "D1");
        row.put("sendtype", sendType);
        row.put("type", 1);
        row.put("title", title);
        row.put("intro", title);
        row.put("content", title + " 的内容");
        // State 2 is what unread() counts as unread.
        row.put("state", 2);
        row.put("sendtime", stamp(seq));
        StandIn.server().table("messages").add(row);
        return row;
    }

    /** A report a resident of 王明's team sent for analysis, newest of all, with a price no other row has. */
    private static Map<String, Object> report(int status, String doctor, String empi) throws Exception {
        Map<String, Object> row = new HashMap<>();
        row.put("row_id", "RG" + (++seq));
        row.put("empi", empi);
        row.put("org_id", "O1");
        row.put("team_id", "T1");
        row.put("task_title", "化验单 " + seq);
        row.put("task_content", "请帮忙看看");
        // The price is 700 + seq with two decimals, so the rows in the report list can be told
        // apart.
        row.put("task_price", (700 + seq) + ".00");
        row.put("report_type", 1);
        row.put("img", "img-r1"); // two pictures
        row.put("task_status", status);
        row.put("doctor_id", doctor);
        // Only statuses 3 and 4 carry an analysis text.
        row.put("AnalyzeContent", status > 2 ? "已看过" : "");
        row.put("create_time", stamp(seq));
        StandIn.server().table("reports").add(row);
        return row;
    }

    private static long unread(int sendType) {
        try {
            // The count runs while holding the server object's lock. Checked exceptions become
            // AssertionError, so this can be called inside waitUntil lambdas and string
            // concatenation.
            synchronized (StandIn.server()) {
                return StandIn.server().table("messages").stream().filter(m -> "D1".equals(m.get("doctor_id"))
                        && ((Number) m.get("sendtype")).intValue() == sendType && ((Number) m.get("state")).intValue() == 2).count();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static MessageFragment messageTab(MainActivity main) throws Exception {
        // Clicking the tab attaches the fragment; it is then found among the activity's fragments.
        click(main.findViewById(R.id.main_tab_message));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    private static ReportDetailsActivity details(Map<String, Object> task) throws Exception {
        // The details screen is opened by the report's row_id and returned once the task title has
        // rendered.
        Intent open = new Intent().putExtra("id", (String) task.get("row_id"));
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, open).setup().get();
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains((String) task.get("task_title")));
        return details;
    }

    private static void menuItem(String title) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // getTitle() returns a CharSequence, so contentEquals compares the text regardless of
            // its class.
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root: a missing id throws NullPointerException, and
        // another view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String marquee(View view) {
        ViewGroup flipper = view.findViewById(R.id.message_simpleMarqueeView);
        StringBuilder out = new StringBuilder();
        // One line per marquee child, each ending in '\n'.
        for (int i = 0; i < flipper.getChildCount(); i++) out.append(((TextView) flipper.getChildAt(i)).getText()).append('\n');
        return out.toString();
    }

    /** The row of the first list under the view that shows the text. */
    private static View row(View view, String text) {
        // The search is depth-first. Inside a RecyclerView only its direct children are matched
        // with texts().contains, and lists nested inside rows are not searched. It returns null
        // when nothing matches.
        if (view instanceof RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
