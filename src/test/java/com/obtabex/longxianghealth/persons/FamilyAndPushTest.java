/*
 * Drives the persons screens end to end under Robolectric: each test logs in through StandIn,
 * opens a screen, taps its views, fakes the results that child screens and pickers would return,
 * then checks both the UI text and the rows held by StandIn.server(). The helpers chain together.
 * person or StandIn.logIn starts a flow, next turns the latest started intent into a live
 * activity, and back hands that activity's result to its parent. pick, row and chip drive wheel
 * dialogs, list rows and tag chips. Web tests find the loaded WebView by walking the view tree and
 * fire its chrome client callbacks by hand.
 */
package com.obtabex.longxianghealth.persons;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.person.AddFamilyMemberActivity;
import com.obtabex.longxianghealth.ui.person.AddPushActivity;
import com.obtabex.longxianghealth.ui.person.OrgListActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.ui.person.PersonListActivity;
import com.obtabex.longxianghealth.ui.person.PersonPushActivity;
import com.obtabex.longxianghealth.ui.person.ReferralActivity;
import com.obtabex.longxianghealth.ui.person.SignInfoActivity;
import com.obtabex.longxianghealth.ui.person.sign.FirstCHeckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Persons tab: family members (add, relationships, removal), signing details, referral, push, chat, the
 * resident's web pages and the first check. Family F005 (E013-E017) is changed by these tests alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class FamilyAndPushTest {
    /**
     * Area codes returned by the faked area picker in the new-person test; the last entry is the
     * one later asserted as the stored live_neigh value.
     */
    private static final String[] AREA = {"510000", "510100", "510104", "510104001", "510104001001"};

    /**
     * Logs in, then opens the resident screen for the given empi passed as the "empi" extra. It
     * returns only once the button strip is visible, which the tests use as the sign that the
     * resident has loaded. Each call logs in again, so a test may open several residents in turn.
     */
    private static PersonActivity person(String empi) throws Exception {
        StandIn.logIn();
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class, new Intent().putExtra("empi", empi)).setup().get();
        waitUntil(() -> a.findViewById(R.id.person_linear_btn).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Peeks at the next started intent first so that a wrong target fails with a clear class-name
     * mismatch before anything is consumed. It then consumes that intent and builds and sets up
     * the activity from it, so two calls in a row see two different intents.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished child's result back to the screen that started it. */
    private static void back(Activity parent, Intent started, Activity child) {
        // Robolectric matches the started intent against the parent's pending
        // startActivityForResult request. Callers must therefore peek the intent before next()
        // consumes it, as the add-member and referral tests do.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Returns the latest toast on record rather than one from the last action, so assertions right
     * after a click rely on that click having shown a toast synchronously.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void menu(Activity a) {
        click(a.findViewById(R.id.title_menu));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Turns the latest picker's wheel down to the given row and confirms it. */
    private static void pick(int row) {
        // Works on whatever dialog opened last, so it must be called straight after the tap that
        // opens the picker.
        Dialog d = ShadowDialog.getLatestDialog();
        WheelView wheel = d.findViewById(R.id.options1);
        // One wheel row is taken as 18sp times 2.2, rounded. For example, at a scale of 1 that is
        // round(39.6) = 40 pixels, so row 4 drags the finger from y=300 up to y=140.
        float h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2.2f);
        long t = SystemClock.uptimeMillis();
        // A down, move, up sequence at fixed x=10 is a drag upward by row rows, which scrolls the
        // wheel forward before the submit button reads the selection.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 - row * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 - row * h, 0));
        click(d.findViewById(R.id.dialog_select_submit));
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View row(Activity a, String text) {
        // findViewsWithText matches substrings without regard to case, so the exact equality check
        // below filters the candidates.
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Walks each match up to the view directly under a RecyclerView and returns the first one
        // whose own text is exactly the target. If no such row exists, it throws so the test fails
        // with the missing text.
        for (View v : found) {
            View r = v;
            while (r.getParent() instanceof View && !(r.getParent() instanceof RecyclerView)) r = (View) r.getParent();
            if (r.getParent() instanceof RecyclerView && ((TextView) v).getText().toString().equals(text)) return r;
        }
        throw new AssertionError("no row " + text);
    }

    private static void chip(Activity a, String tag) {
        // Clicks every chip whose text equals the tag, not just the first one. Each child is cast
        // to TextView, so any other child type would throw.
        ViewGroup chips = a.findViewById(R.id.personList_fluidLayout);
        for (int i = 0; i < chips.getChildCount(); i++)
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(tag)) click(chips.getChildAt(i));
    }

    /**
     * Opens the relationship picker on the given member's row and picks the option index. The
     * change is held on screen until person_btn_modifyMemberRelation is tapped.
     */
    private static void relation(PersonActivity a, String member, int option) {
        click(row(a, member).findViewById(R.id.itemFamilyMember_tv_relation));
        pick(option);
    }

    /**
     * Returns the first persons row whose key equals the value, or null when there is none.
     * Callers dereference the result directly.
     */
    private static Map<String, Object> stored(String key, String value) throws Exception {
        for (Map<String, Object> p : StandIn.server().table("persons")) if (value.equals(p.get(key))) return p;
        return null;
    }

    /**
     * Builds name plus relationship code for each F005 member in table order, each followed by a
     * space. For example, "黄志明0 林慧1 " is what the startsWith checks read, so they depend on that
     * order.
     */
    private static String family() throws Exception {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> p : StandIn.server().table("persons"))
            if ("F005".equals(p.get("family_id"))) b.append(p.get("name")).append(p.get("social_relationship")).append(' ');
        return b.toString();
    }

    /**
     * The "\A" delimiter makes the Scanner return the whole body as one token. An empty body would
     * make next() throw NoSuchElementException.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void addsAnExistingResidentFoundByIdToTheFamily() throws Exception {
        PersonActivity a = person("E013");
        click(a.findViewById(R.id.person_iv_addMember));
        // Captured before next() consumes it, so that back() can later deliver the child's result
        // to this request.
        Intent started = shadowOf(a).peekNextStartedActivity();
        AddFamilyMemberActivity add = next(a, AddFamilyMemberActivity.class);
        // This first number is rejected by the search with a format toast. The second one is
        // accepted and fills in the existing resident's name.
        type(add, R.id.addFamilyMember_xet_idcard, "510104198002023512");
        click(add.findViewById(R.id.addFamilyMember_btn_search));
        assertEquals("请输入正确的身份证号", toast());
        type(add, R.id.addFamilyMember_xet_idcard, "510104198002023511");
        click(add.findViewById(R.id.addFamilyMember_btn_search));
        waitUntil(() -> texts(add.findViewById(R.id.addFamilyMember_xet_name)).equals("何平\n"));
        click(add.findViewById(R.id.addFamilyMember_tv_addMember));
        assertEquals("请选择与户主的关系", toast());
        click(add.findViewById(R.id.addFamilyMember_stv_relationship));
        // Picker row 10 is what the test expects to be stored as relationship "8" and shown as
        // "其他" in the family list.
        pick(10);
        Thread.sleep(1000); // the add button ignores a tap within a second of the last one
        click(add.findViewById(R.id.addFamilyMember_tv_addMember));
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        // The existing resident E017 is moved into F005 rather than a new record being created.
        assertEquals("F005", stored("empi", "E017").get("family_id"));
        assertEquals("8", stored("empi", "E017").get("social_relationship"));
        back(a, started, add);
        waitUntil(() -> texts(a.findViewById(R.id.person_recycler_familyMember)).contains("何平"));
        assertTrue(texts(row(a, "何平")).contains("其他"));
    }

    @Test
    public void addsANewPersonEnteredInTheForm() throws Exception {
        PersonActivity a = person("E013");
        click(a.findViewById(R.id.person_iv_addMember));
        Intent started = shadowOf(a).peekNextStartedActivity();
        AddFamilyMemberActivity add = next(a, AddFamilyMemberActivity.class);
        // The search on this number fills in the birth field; no name comes back, so the first add
        // attempt is refused for the empty name.
        type(add, R.id.addFamilyMember_xet_idcard, "51010419920615362X");
        click(add.findViewById(R.id.addFamilyMember_btn_search));
        waitUntil(() -> texts(add.findViewById(R.id.addFamilyMember_stv_birth)).contains("1992"));
        click(add.findViewById(R.id.addFamilyMember_tv_addMember));
        assertEquals("请输入姓名", toast());
        type(add, R.id.addFamilyMember_xet_name, "黄晓梅");
        click(add.findViewById(R.id.addFamilyMember_stv_nation));
        pick(0);
        click(add.findViewById(R.id.addFamilyMember_stv_relationship));
        pick(4);
        // Both area fields start a picker activity. Each picker's reply is faked with result code
        // 1024 carrying the codes, the description and a residents name.
        for (int id : new int[]{R.id.addFamilyMember_stv_residencArea, R.id.addFamilyMember_stv_liveArea}) {
            click(add.findViewById(id));
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1024, new Intent().putExtra("addressCodes", AREA)
                    .putExtra("addressDesc", "四川省成都市锦江区春熙路街道").putExtra("residents", "春熙路社区"));
        }
        type(add, R.id.addFamilyMember_xet_residencAddress, "春熙路8号");
        type(add, R.id.addFamilyMember_xet_liveAddress, "春熙路9号");
        Thread.sleep(1000);
        click(add.findViewById(R.id.addFamilyMember_tv_addMember));
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        Map<String, Object> p = stored("id_card", "51010419920615362X");
        // All stored fields are compared in one string so that a single failure shows every value.
        // live_neigh is the last AREA code and current_address is the live-address text.
        assertEquals("黄晓梅 2 1992/06/15 F005 32 汉族 510104001001 春熙路9号", p.get("name") + " " + p.get("gender") + " "
                + p.get("date_of_birth") + " " + p.get("family_id") + " " + p.get("social_relationship") + " "
                + p.get("famous_family") + " " + p.get("live_neigh") + " " + p.get("current_address"));
        back(a, started, add);
        waitUntil(() -> texts(a.findViewById(R.id.person_recycler_familyMember)).contains("黄晓梅\n女    "));
    }

    @Test
    public void changesRelationships() throws Exception {
        // Sets 黄小龙 to picker option 8 and saves it; the stored code checked afterwards is 8.
        PersonActivity a = person("E013");
        relation(a, "黄小龙", 8);
        click(a.findViewById(R.id.person_btn_modifyMemberRelation));
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(family(), family().contains("黄小龙8 "));
    }

    @Test
    public void oneHouseholderRule() throws Exception {
        // First, 林慧 is made a householder while 黄志明 already is one, and the save is refused. Then
        // both are set to option 3, leaving no householder, and the save is also refused. Neither
        // save reaches the server, so the stored order stays 黄志明0 林慧1.
        PersonActivity a = person("E013");
        relation(a, "林慧", 0);
        click(a.findViewById(R.id.person_btn_modifyMemberRelation));
        assertEquals("本人或户主只能有一个", toast());
        relation(a, "黄志明", 3);
        relation(a, "林慧", 3);
        click(a.findViewById(R.id.person_btn_modifyMemberRelation));
        assertEquals("请指定本人或户主", toast());
        assertTrue(family(), family().startsWith("黄志明0 林慧1 "));
        // Deleting the householder passes the confirm dialog but is refused with a toast, and his
        // record keeps code 0.
        click(row(a, "黄志明").findViewById(R.id.itemFamilyMember_tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        waitUntil(() -> "户主不能删除，请先指定新的户主".equals(toast()));
        assertTrue(family(), family().startsWith("黄志明0 "));
    }

    @Test
    public void removesAMemberIntoAFamilyOfHerOwn() throws Exception {
        PersonActivity a = person("E013");
        // Deleting asks for confirmation first. The removed member E016 is then expected in
        // another family as its own code-0 member, not dropped from the table.
        click(row(a, "黄小凤").findViewById(R.id.itemFamilyMember_tv_delete));
        assertEquals("确认删除家庭成员", texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_content)).trim());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        waitUntil(() -> "删除成功".equals(toast()));
        assertTrue(!texts(a.findViewById(R.id.person_recycler_familyMember)).contains("黄小凤"));
        Map<String, Object> p = stored("empi", "E016");
        assertTrue(p.toString(), !"F005".equals(p.get("family_id")) && "0".equals(p.get("social_relationship")));
    }

    @Test
    public void showsSigningDetailsAndRemindsRenewal() throws Exception {
        // Resident E005 is opened because its signing record shows days remaining and a renewal
        // memo button.
        PersonActivity a = person("E005");
        click(a.findViewById(R.id.person_linear_signInfo_content));
        SignInfoActivity s = next(a, SignInfoActivity.class);
        waitUntil(() -> texts(s.getWindow().getDecorView()).contains("剩余：164天"));
        String shown = texts(s.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王桂兰") && shown.contains("李芳") && shown.contains("慢病管理包"));
        // The reminders table is counted before the tap, so the check below proves that exactly
        // one row was added.
        int before = StandIn.server().table("reminders").size();
        click(s.findViewById(R.id.signInfo_tv_signMemos));
        waitUntil(() -> "提醒续签成功".equals(toast()));
        assertEquals(View.GONE, s.findViewById(R.id.signInfo_tv_signMemos).getVisibility());
        assertEquals(before + 1, StandIn.server().table("reminders").size());
    }

    @Test
    public void refersToAnOrganisationPickedFromTheList() throws Exception {
        PersonActivity a = person("E001");
        // The title menu on the resident screen opens a referral for that resident; tapping the
        // referral screen's menu is what submits it.
        menu(a);
        ReferralActivity r = next(a, ReferralActivity.class);
        assertTrue(texts(r.getWindow().getDecorView()).contains("张建国"));
        type(r, R.id.referral_et_cause, "血压控制不佳");
        menu(r);
        assertEquals("请选择转诊机构", toast());
        click(r.findViewById(R.id.referral_tv_orgName));
        // Captured before next() so that the organisation list's result can be returned to this
        // request.
        Intent started = shadowOf(r).peekNextStartedActivity();
        OrgListActivity orgs = next(r, OrgListActivity.class);
        waitUntil(() -> texts(orgs.getWindow().getDecorView()).contains("武侯区人民医院"));
        click(row(orgs, "武侯区人民医院"));
        back(r, started, orgs);
        assertEquals("武侯区人民医院", ((TextView) r.findViewById(R.id.referral_tv_orgName)).getText().toString());
        type(r, R.id.referral_et_impression, "高血压");
        // A new referral is appended to the table, so index before is the row this submit created.
        int before = StandIn.server().table("referrals").size();
        menu(r);
        waitUntil(() -> "提交成功".equals(toast()));
        Map<String, Object> ref = StandIn.server().table("referrals").get(before);
        assertEquals("E001 O2 血压控制不佳 高血压 O1", ref.get("empi") + " " + ref.get("into_org_id") + " " + ref.get("cause")
                + " " + ref.get("impression") + " " + ref.get("out_org_id"));
    }

    @Test
    public void pushesANoticeWithAnImageToSelectedResidents() throws Exception {
        MainActivity main = StandIn.logIn();
        // The belongs count text contains "人" once the list total has loaded; tapping it earlier
        // is not relied on.
        waitUntil(() -> texts(main.findViewById(R.id.person_tv_belongsNumber)).contains("人"));
        click(main.findViewById(R.id.person_linear_belongs));
        PersonListActivity list = next(main, PersonListActivity.class);
        menu(list);
        PersonPushActivity push = next(list, PersonPushActivity.class);
        View rows = push.findViewById(R.id.easyRecyclerView);
        waitUntil(() -> texts(rows).contains("郑勇"));
        click(push.findViewById(R.id.personList_submit));
        assertEquals("请选择推送人群", toast());
        // Tag chips filter the list. Each selection survives the next filter change, so both 王桂兰
        // and 郑勇 end up as recipients.
        chip(push, "糖尿病");
        waitUntil(() -> texts(rows).contains("王桂兰") && !texts(rows).contains("郑勇"));
        click(row(push, "王桂兰"));
        chip(push, "高血压");
        waitUntil(() -> texts(rows).contains("郑勇") && !texts(rows).contains("王桂兰"));
        click(row(push, "郑勇"));
        click(push.findViewById(R.id.personList_submit));
        AddPushActivity add = next(push, AddPushActivity.class);
        menu(add);
        assertEquals("请输入推送标题", toast());
        type(add, R.id.addPush_et_title, "流感疫苗接种通知");
        type(add, R.id.addPush_et_desc, "本周六上午在中心一楼免费接种流感疫苗");
        // The first grid cell opens a chooser dialog, and list item 1 is taken. The picker's reply
        // is then faked with one LocalMedia pointing at a PNG written to the cache.
        click(((ViewGroup) add.findViewById(R.id.addPush_gridView_image)).getChildAt(0));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File png = new File(add.getCacheDir(), "notice.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(png.getPath());
        media.setCompressPath(png.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, (java.io.Serializable) picked));
        GridView grid = add.findViewById(R.id.addPush_gridView_image);
        // After one picked image the adapter holds 2 cells, the image and one more.
        assertEquals(2, grid.getAdapter().getCount());
        waitUntil(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1));
        // Camera permission is granted before item 0 is chosen, so that the step starts an
        // activity that the next line answers with a 40 by 30 bitmap under "data".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(3, grid.getAdapter().getCount());
        int before = StandIn.server().table("pushes").size();
        menu(add);
        waitUntil(() -> "推送成功".equals(toast()));
        assertTrue(add.isFinishing());
        // The new push is the row at index before, appended by this submit.
        Map<String, Object> p = StandIn.server().table("pushes").get(before);
        assertEquals("流感疫苗接种通知", p.get("title"));
        // Each recipient map is reduced to its empi. For example, "{empi=E005, name=…}" becomes
        // "E005", so the list reads [E005, E012] in stored order.
        assertEquals("[E005, E012]", p.get("recipients").toString().replaceAll("\\{empi=(E\\d+)[^}]*}", "$1"));
        // The uploaded files are fetched back by index. "PNG" appears in a PNG file's signature
        // and "JFIF" in a JFIF JPEG header, so this checks that the gallery image kept PNG form
        // while the camera bitmap was sent as JPEG.
        assertTrue(get(System.getProperty("app.host") + "/upload/" + p.get("img") + "/0").contains("PNG"));
        assertTrue(get(System.getProperty("app.host") + "/upload/" + p.get("img") + "/1").contains("JFIF"));
    }

    @Test
    public void opensTheChatOrSaysTheResidentHasNoAccount() throws Exception {
        // E003 has no chat account and only gets a toast. E001 opens MessageActivity with extras
        // that name the account res_e001.
        PersonActivity a = person("E003");
        click(a.findViewById(R.id.person_chat));
        assertEquals("该居民暂未登录过健康铜梁", toast());
        PersonActivity b = person("E001");
        click(b.findViewById(R.id.person_chat));
        Intent chat = shadowOf(b).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getExtras().toString(), chat.getExtras().toString().contains("res_e001"));
    }

    @Test
    public void opensTheResidentsWebPagesAtTheHostSetting() throws Exception {
        PersonActivity a = person("E001");
        String host = System.getProperty("app.host");
        click(a.findViewById(R.id.person_linear_healthViewer));
        WebActivity web = next(a, WebActivity.class);
        // The URL is read from the WebView's shadow, which records what the screen asked to load.
        String url = loaded(web);
        assertEquals(host + "/Views/EHR/EHR_Home.html?empi=E001", url);
        assertTrue(get(url).contains("<title>健康视图</title>") && get(url).contains("function AppSlectDate()"));
        WebView page = web(web.getWindow().getDecorView());
        // Page titles never arrive without a real browser, so the callback is fired by hand. The
        // "健康视图" title gives the menu its "筛选" label, and tapping it evaluates AppSlectDate().
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "健康视图");
        assertEquals("筛选", ((TextView) web.findViewById(R.id.title_menu)).getText().toString());
        menu(web);
        assertEquals("AppSlectDate()", shadowOf(page).getLastEvaluatedJavascript());
        // After the "签约数据处理中" title, a key-down event is not reported as handled, and the screen
        // stays open.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "签约数据处理中");
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(web.isFinishing());
        click(a.findViewById(R.id.person_linear_healthPlan));
        url = loaded(next(a, WebActivity.class));
        assertEquals(host + "/ResidentApp/Health/TaskItems?empi=E001&siteid=5101", url);
        assertTrue(get(url).contains("<title>健康计划</title>"));
        // The avatar and a task row only start WebActivity; their URLs are read from the intent's
        // "url" extra without building the activity.
        click(a.findViewById(R.id.person_iv_userHead));
        assertEquals(host + "/Views/EHR/EHR_Home.html?empi=E001", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        click(row(a, "高血压随访"));
        assertEquals(host + "/ResidentApp/Health/FollowUp?id=T006", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    /** The web view that the screen told to load a page. */
    private static WebView web(View v) {
        // Depth-first search that returns the first WebView with a loaded URL, so a page that has
        // not loaded yet reads as null.
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /**
     * Returns null when no WebView has loaded a page yet, which lets waitUntil poll it.
     */
    private static String loaded(Activity a) {
        WebView w = web(a.getWindow().getDecorView());
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void firstCheckOpensTheAgreementsPage() throws Exception {
        MainActivity main = StandIn.logIn();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("吴芳"));
        click(row(main, "吴芳").findViewById(R.id.item_hospitalDoctor_tv_firstCheck));
        FirstCHeckActivity check = next(main, FirstCHeckActivity.class);
        // The first-check page URL is only set after loading finishes, so the test waits before
        // reading it. It then checks the host path and the snigid parameter rather than the full
        // query.
        waitUntil(() -> loaded(check) != null);
        String url = loaded(check);
        assertTrue(url, url.startsWith(System.getProperty("app.host") + "/FamilyCM/ResidentHealthManagement/FirstExamination.aspx?")
                && url.contains("snigid=A006"));
        assertTrue(get(url).contains("<title>签约首检</title>"));
        WebView page = web(check.getWindow().getDecorView());
        // Firing the "签约首检" title hides the back button and shows the menu.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "签约首检");
        assertEquals(View.GONE, check.findViewById(R.id.title_back).getVisibility());
        assertEquals(View.VISIBLE, check.findViewById(R.id.title_menu).getVisibility());
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(check.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        // Refresh fetches the address again and puts a new page in place of the old one.
        ViewGroup frame = check.findViewById(R.id.firstCheck__webview);
        menu(check);
        // web(frame) is compared with the old page by identity to detect the replacement. The
        // child-count check then shows that the old view was removed rather than left beside the
        // new one.
        waitUntil(() -> web(frame) != null && web(frame) != page);
        assertEquals(1, frame.getChildCount());
        WebView now = web(frame);
        // The replacement page gets its own title callback, and the key-down check is repeated
        // against it.
        shadowOf(now).getWebChromeClient().onReceivedTitle(now, "签约数据处理中");
        assertFalse(check.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(check.isFinishing());
    }
}
