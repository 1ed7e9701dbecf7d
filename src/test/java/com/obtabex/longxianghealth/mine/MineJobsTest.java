/*
 * Robolectric tests with native graphics that drive each Mine-tab job for a logged-in doctor.
 * mine() logs in and opens the tab, and open() clicks a view, checks which screen the click
 * started and builds it. relay() and pick() pass activity results back up the chain as the system
 * would. Assertions read the rendered text and toasts, the StandIn.server() tables, and the HTTP
 * host named by the app.host system property. Tests that change seeded rows restore them in
 * finally blocks, so later tests still see the seed.
 */
package com.obtabex.longxianghealth.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.WebActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.ui.mine.FeedBackActivity;
import com.obtabex.longxianghealth.ui.mine.MyBusinessActivity;
import com.obtabex.longxianghealth.ui.mine.ScanCodeActivity;
import com.obtabex.longxianghealth.ui.mine.TeamIntroduceActivity;
import com.obtabex.longxianghealth.ui.mine.TeamListActivity;
import com.obtabex.longxianghealth.ui.mine.UserInfoActivity;
import com.obtabex.longxianghealth.ui.mine.dynamics.AddDynamicsActivity;
import com.obtabex.longxianghealth.ui.mine.dynamics.DynamicsListActivity;
import com.obtabex.longxianghealth.ui.mine.push.PushDetailsActivity;
import com.obtabex.longxianghealth.ui.mine.push.PushListActivity;
import com.obtabex.longxianghealth.ui.mine.setting.SettingActivity;
import com.obtabex.longxianghealth.ui.mine.setting.UpdatePasswordActivity;
import com.obtabex.longxianghealth.ui.mine.setting.UpdatePhoneActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Me1–Me13 of the Mine tab (Me14, log out, is LoginTest's), from the tab of a logged-in doctor against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    /** Logs a seeded doctor in and opens the Mine tab once the profile has loaded. */
    private static MainActivity mine(String phone) throws Exception {
        MainActivity main;
        // A null phone uses the default login. Any other phone logs in with password "123456".
        if (phone == null) {
            main = StandIn.logIn();
        } else {
            LoginActivity login = StandIn.enter(phone, "123456");
            click(login.findViewById(R.id.login_tv_login));
            // peek leaves the recorded intent in place, so the next line can still take it.
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        }
        click(main.findViewById(R.id.main_tab_mine));
        TextView signs = main.findViewById(R.id.my_tv_mySignNumber);
        // The sign-up count turns into digits only after the profile has loaded.
        waitUntil(() -> signs.getText().toString().matches("\\d+"));
        return main;
    }

    /** Clicks a view and builds the screen that the click starts. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started screen's class is checked before it is built, so a wrong target fails on the
        // name rather than somewhere later.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    /** The list row (or grid cell) that shows a text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // Matches the whole text exactly, not a substring, so "全科一组" does not match a longer
        // label.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void waitForText(Activity a, String text) throws Exception {
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
    }

    private static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    private static void relay(Activity parent, Intent started, Activity child) {
        // A result is relayed only from a screen that has finished.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks a picture through the picker stand-in that a screen started, as the system gallery or camera would. */
    private static void pick(Activity screen, Bitmap picture, boolean camera) throws Exception {
        // The picker is built from the intent the screen started. The picker in turn starts the
        // system gallery or camera, and the test answers that intent.
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivity();
        Intent answer = new Intent();
        if (camera) {
            // A camera answers with the Bitmap itself in the "data" extra.
            answer.putExtra("data", picture);
        } else {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The gallery answer is a file URI, so the picture is written to the cache as a
                // PNG; PNG is lossless, so the quality argument changes nothing.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer.setData(Uri.fromFile(file));
        }
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, answer);
        relay(screen, toPicker, picker);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static InputStream get(String url) throws Exception {
        // The caller gets an open stream and is responsible for reading it.
        return new URL(url).openStream();
    }

    private static Map<String, Object> doctor(String id) throws Exception {
        // Returns the server's own map, which the password and phone tests change and then reset.
        // An unknown id fails with the id as the message.
        for (Map<String, Object> d : StandIn.server().table("doctors")) if (id.equals(d.get("doctor_id"))) return d;
        throw new AssertionError(id);
    }

    @Test
    public void profileSummaryShowsNameLatestDynamicRateAndSignings() throws Exception {
        MainActivity main = mine(null);
        String shown = texts(main.findViewById(R.id.mine_swipeRefreshLayout));
        String latest = "";
        String latestTime = "";
        // Finds the newest dynamic by comparing "created" as strings. This works because the
        // format sorts by date, e.g. "2020-01-02 09:00" > "2020-01-01 09:00".
        for (Map<String, Object> d : StandIn.server().table("dynamics"))
            if ("D1".equals(d.get("doctor_id")) && String.valueOf(d.get("created")).compareTo(latestTime) > 0) {
                latestTime = String.valueOf(d.get("created"));
                latest = String.valueOf(d.get("dynamic_title"));
            }
        assertTrue(shown, shown.startsWith("王明\n" + latest + "\n"));
        // Requires a percentage line for the reply rate and a whole number for the sign-ups, each
        // followed by its label.
        assertTrue(shown, shown.matches("(?s).*\\n\\d+%\\n回复率\\n\\d+\\n签约人数\\n.*"));
    }

    @Test
    public void newHeadFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        MainActivity main = mine(null);
        UserInfoActivity info = open(main, R.id.my_iv_head, UserInfoActivity.class);
        waitForText(info, "13800000001");
        Object before = doctor("D1").get("img_url");
        click(info.findViewById(R.id.userInfo_iv_head));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        pick(info, solid(1200, 900, Color.BLUE), false);
        waitForToast("修改头像成功");
        String guid = String.valueOf(doctor("D1").get("img_url"));
        assertFalse(guid.equals(before));
        // A 1200×900 picture must come back from the upload store as 800×800, so it was cropped
        // square and scaled before upload.
        Bitmap saved = BitmapFactory.decodeStream(get(System.getProperty("app.host") + "/upload/" + guid + "/0"));
        assertEquals(800, saved.getWidth());
        assertEquals(800, saved.getHeight());
    }

    @Test
    public void businessCardShowsTheDoctorAndAQrCodeOfHim() throws Exception {
        MyBusinessActivity card = open(mine(null), R.id.my_iv_erweima, MyBusinessActivity.class);
        waitForText(card, "玉林社区卫生服务中心");
        assertTrue(texts(card.getWindow().getDecorView()).contains("王明"));
        ImageView qr = card.findViewById(R.id.business_iv_erweima);
        // Picasso hands its results over after a short delay, so the clock moves while waiting; its own drawable
        // replaces the placeholder, a plain BitmapDrawable.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return qr.getDrawable() instanceof BitmapDrawable && qr.getDrawable().getClass() != BitmapDrawable.class;
        });
        // The drawable's pixels are decoded with ZXing, so the test checks what the code encodes,
        // not just that an image is shown.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        // The card's code is a JSON payload of type "2" carrying the doctor's id.
        assertEquals("{\"type\":\"2\",\"id\":\"D1\"}", text);
    }

    /** Scans a picture from the Mine tab and returns the screen that the scan opens. */
    private static Intent scan(MainActivity main, Bitmap picture) throws Exception {
        // CAMERA is granted before the click so the scanner screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.my_iv_saoyisao));
        Intent toScan = shadowOf(main).getNextStartedActivity();
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, toScan).setup().get();
        pick(scan, picture, true);
        // Relays the scanner's result to the Mine tab. The return value is whatever the tab starts
        // next, or null when it starts nothing.
        relay(main, toScan, scan);
        return shadowOf(main).getNextStartedActivity();
    }

    private static Bitmap qr(String text) throws Exception {
        // Fetches a PNG code from the host's /qr endpoint. The text is URL-encoded so JSON quotes
        // and braces survive the query.
        return BitmapFactory.decodeStream(get(System.getProperty("app.host") + "/qr?text=" + URLEncoder.encode(text, "UTF-8")));
    }

    @Test
    public void scannedResidentOpensHimOtherTextOpensTheWebAndABlankPictureFails() throws Exception {
        MainActivity main = mine(null);
        // A type-"1" payload opens the resident's page with its id as empi.
        Intent resident = scan(main, qr("{\"type\":\"1\",\"id\":\"E002\"}"));
        assertEquals(PersonActivity.class.getName(), resident.getComponent().getClassName());
        assertEquals("E002", resident.getStringExtra("empi"));

        Intent web = scan(main, qr("http://example.org/page"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.org/page", web.getStringExtra("url"));

        // A blank white picture holds no code, so nothing is started and a toast reports the
        // failure.
        assertNull(scan(main, solid(300, 300, Color.WHITE)));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dynamicsListShowsTheTimelineAndOpensADynamic() throws Exception {
        DynamicsListActivity list = open(mine(null), R.id.my_tv_myDynamics, DynamicsListActivity.class);
        waitForText(list, "高血压患者冬季注意保暖");
        assertTrue(texts(list.getWindow().getDecorView()).contains("今天为社区老人开展了免费体检活动"));
        click(row(list.getWindow().getDecorView(), "高血压患者冬季注意保暖"));
        Intent page = shadowOf(list).getNextStartedActivity();
        // The dynamic opens as a web page addressed by its id. The page is fetched to confirm it
        // shows the same title.
        assertTrue(page.getStringExtra("url").endsWith("/ResidentApp/DoctorDynamics/index?id=DY002"));
        Scanner html = new Scanner(get(page.getStringExtra("url")), "UTF-8").useDelimiter("\\A");
        assertTrue(html.next().contains("高血压患者冬季注意保暖"));
    }

    @Test
    public void newDynamicWithAPictureIsPostedAndListedFirst() throws Exception {
        MainActivity main = mine(null);
        DynamicsListActivity list = open(main, R.id.my_tv_myDynamics, DynamicsListActivity.class);
        waitForText(list, "高血压患者冬季注意保暖");
        AddDynamicsActivity add = open(list, R.id.title_menu, AddDynamicsActivity.class);
        GridView grid = add.findViewById(R.id.addDynamics_gridView_image);
        // The grid's first cell is the add-picture cell.
        click(grid.getChildAt(0));
        // The permission is granted after the dialog opens but before the camera item is chosen;
        // item 0 of the dialog is the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", solid(400, 300, Color.GREEN)));
        ((EditText) add.findViewById(R.id.addDynamics_et_content)).setText("社区义诊圆满结束");
        // The counter shows characters typed out of 60: the content has 8 characters, so it reads
        // "8/60".
        assertEquals("8/60", ((TextView) add.findViewById(R.id.addDynamics_tv_inputLimit)).getText().toString());
        click(add.findViewById(R.id.title_menu));
        waitForToast("发表成功");
        assertEquals(1024, shadowOf(add).getResultCode());
        // open() consumed the recorded intent, so a fresh intent for the same component is passed
        // in its place. The test relies on Robolectric matching it to the recorded start.
        relay(list, new Intent(list, AddDynamicsActivity.class), add);
        waitForText(list, "社区义诊圆满结束");
        String shown = texts(list.getWindow().getDecorView());
        // The new dynamic must be listed above the older seeded one.
        assertTrue(shown, shown.indexOf("社区义诊圆满结束") < shown.indexOf("今天为社区老人开展了免费体检活动"));
        Map<String, Object> stored = null;
        for (Map<String, Object> d : StandIn.server().table("dynamics"))
            if ("社区义诊圆满结束".equals(d.get("dynamic_title"))) stored = d;
        assertEquals("D1", stored.get("doctor_id"));
        // The stored img id must name an upload the host can serve, so reading at least one byte
        // is enough.
        assertTrue(get(System.getProperty("app.host") + "/upload/" + stored.get("img") + "/0").read() >= 0);
    }

    @Test
    public void pushRecordsListAndDetailsWithRecipients() throws Exception {
        PushListActivity list = open(mine(null), R.id.my_tv_myPush, PushListActivity.class);
        waitForText(list, "春季流感预防");
        PushDetailsActivity details = open(list, row(list.getWindow().getDecorView(), "春季流感预防"), PushDetailsActivity.class);
        // The details wait for a recipient's name, and both the content and another recipient must
        // be shown.
        waitForText(details, "李秀英");
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("请注意勤洗手、多通风") && shown.contains("张建国"));
    }

    @Test
    public void teamListOpensTheTeamsIntroductionWithItsMembers() throws Exception {
        TeamListActivity list = open(mine(null), R.id.my_tv_myTeam, TeamListActivity.class);
        waitForText(list, "全科二组");
        // The list has loaded once the second team shows; the first team's row then opens its
        // introduction.
        TeamIntroduceActivity team = open(list, row(list.getWindow().getDecorView(), "全科一组"), TeamIntroduceActivity.class);
        waitForText(team, "李芳");
        String shown = texts(team.getWindow().getDecorView());
        assertTrue(shown, shown.contains("玉林北路社区、玉林南路社区") && shown.contains("王明") && shown.contains("擅长老年病"));
    }

    @Test
    public void feedbackIsStoredAndEmptyFeedbackIsRefused() throws Exception {
        MainActivity main = mine(null);
        FeedBackActivity feedback = open(main, R.id.my_tv_feedback, FeedBackActivity.class);
        // Rows are counted before submitting, so the test works whatever earlier tests stored.
        int stored = StandIn.server().table("feedback").size();
        // An empty submit is refused with a toast and stores nothing.
        click(feedback.findViewById(R.id.feedBack_btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedBack_et_content)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.feedBack_btn_submit));
        waitForToast("感谢您的反馈");
        // A stored feedback closes the screen and adds exactly one row.
        assertTrue(feedback.isFinishing());
        assertEquals(stored + 1, StandIn.server().table("feedback").size());
    }

    @Test
    public void newPasswordIsTheOneTheNextLoginTakes() throws Exception {
        SettingActivity setting = open(mine("13800000002"), R.id.my_tv_setting, SettingActivity.class);
        // This setting entry is hidden for doctor D2.
        assertFalse(setting.findViewById(R.id.setting_stv_setting).isShown());
        UpdatePasswordActivity change = open(setting, R.id.setting_stv_updatePassword, UpdatePasswordActivity.class);
        try {
            changePassword(change, "123456", "abc7890", "abc7890");
            waitForToast("修改密码成功,请重新登录");
            assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
            // The new password must let D2 log in and reach MainActivity.
            LoginActivity login = StandIn.enter("13800000002", "abc7890");
            click(login.findViewById(R.id.login_tv_login));
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restores the seed so later logins of D2 with "123456" still work, even when an
            // assertion above fails.
            doctor("D2").put("password", "123456");
        }
    }

    private static void changePassword(Activity screen, String old, String pwd, String repeat) {
        ((EditText) screen.findViewById(R.id.updatePassword_xet_oldPassword)).setText(old);
        ((EditText) screen.findViewById(R.id.updatePassword_xet_newPassword)).setText(pwd);
        ((EditText) screen.findViewById(R.id.updatePassword_xet_rePassword)).setText(repeat);
        click(screen.findViewById(R.id.updatePassword_btn_submit));
    }

    @Test
    public void passwordChangeRefusesEmptyFieldsAMismatchAndAWrongOldPassword() throws Exception {
        mine("13800000002");
        // Built without an intent, right after D2 has logged in.
        UpdatePasswordActivity change = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // Each case breaks one rule and expects that rule's toast: empty old password, then empty
        // new one, then a mismatch. Only the wrong-old-password case goes to the server, hence the
        // wait.
        changePassword(change, "", "abc7890", "abc7890");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        changePassword(change, "123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        changePassword(change, "123456", "abc7890", "abc7891");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        changePassword(change, "654321", "abc7890", "abc7890");
        waitForToast("原密码错误");
        // A refused change starts no login screen and leaves the stored password as it was.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("123456", doctor("D2").get("password"));
    }

    @Test
    public void phoneChangeTakesTheSmsCodeSentToTheNewNumber() throws Exception {
        mine("13800000003");
        Map<String, Object> d3 = doctor("D3");
        UpdatePhoneActivity phone = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        EditText code = phone.findViewById(R.id.updatePhone_xet_code);
        ((EditText) phone.findViewById(R.id.updatePhone_xet_phone)).setText("13900000031");
        try {
            // The code is sent to the new number typed above.
            click(phone.findViewById(R.id.updatePhone_tv_getCode));
            waitForToast("短信验证码已发送");
            code.setText("00000");
            click(phone.findViewById(R.id.updatePhone_btn_submit));
            // A wrong code is refused, and the phone on the server is unchanged.
            waitForToast("验证码错误或已失效");
            assertEquals("13800000003", d3.get("phone"));
            // The code the server issued for the new number is read back, so the second submit
            // succeeds.
            code.setText(StandIn.server().smsCode("13900000031"));
            click(phone.findViewById(R.id.updatePhone_btn_submit));
            waitUntil(() -> "13900000031".equals(d3.get("phone")));
        } finally {
            // Restores D3's seeded phone even when an assertion fails.
            d3.put("phone", "13800000003");
        }
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        SettingActivity setting = open(mine(null), R.id.my_tv_setting, SettingActivity.class);
        click(setting.findViewById(R.id.setting_stv_help));
        Intent web = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Help opens a web page at a fixed path on the host, and that page must have the help
        // title.
        assertEquals(System.getProperty("app.host") + "/DoctorApp/HelpMessage/Index", web.getStringExtra("url"));
        assertTrue(new Scanner(get(web.getStringExtra("url")), "UTF-8").useDelimiter("\\A").next().contains("<title>帮助</title>"));
    }

    @Test
    public void updateCheckSaysLatestOrOpensTheNewerVersionsDownload() throws Exception {
        SettingActivity setting = open(mine(null), R.id.my_tv_setting, SettingActivity.class);
        click(setting.findViewById(R.id.setting_stv_updateVersion));
        // With the seeded version the check reports the app as up to date.
        waitForToast("当前已是最新版本");
        Map<String, Object> version = StandIn.server().table("app").get(0);
        // Copied before the change so the finally block can restore every field.
        Map<String, Object> seeded = new HashMap<>(version);
        version.put("versionCode", "99");
        version.put("versionName", "9.9");
        version.put("url", "http://example.org/app.apk");
        try {
            click(setting.findViewById(R.id.setting_stv_updateVersion));
            waitForToast("发现新版本 9.9，正在打开下载");
            // A newer version makes the app start a view intent for the download URL.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://example.org/app.apk", download.getDataString());
        } finally {
            version.putAll(seeded);
        }
    }

    @Test
    public void dynamicsPageByTenAndStopAtTheLastPage() throws Exception {
        List<Map<String, Object>> rows = StandIn.server().table("dynamics");
        List<Map<String, Object>> old = new ArrayList<>();
        // Adds 11 old dynamics from January 2020, older than the seeded ones, so the list needs a
        // second page.
        for (int k = 1; k <= 11; k++) {
            Map<String, Object> d = new HashMap<>();
            d.put("id", "OLD" + k);
            d.put("doctor_id", "D1");
            d.put("dynamic_title", "旧动态" + k);
            d.put("created", String.format("2020-01-%02d 09:00", k));
            old.add(d);
        }
        rows.addAll(old);
        try {
            DynamicsListActivity list = open(mine(null), R.id.my_tv_myDynamics, DynamicsListActivity.class);
            waitForText(list, "高血压患者冬季注意保暖");
            assertFalse(texts(list.getWindow().getDecorView()).contains("没有更多了"));
            RecyclerView rv = (RecyclerView) row(list.getWindow().getDecorView(), "高血压患者冬季注意保暖").getParent();
            // The first load shows ten dynamics plus one more adapter item.
            assertEquals(10 + 1, rv.getAdapter().getItemCount());
            waitUntil(() -> {
                // Scrolling to the last item is repeated until the end marker appears, which loads
                // the remaining pages along the way.
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                return texts(list.getWindow().getDecorView()).contains("没有更多了");
            });
            // The trailing "\n" keeps "旧动态10" and "旧动态11" from matching, so this confirms the
            // oldest dynamic was reached.
            assertTrue(texts(list.getWindow().getDecorView()).contains("旧动态1\n"));
        } finally {
            // Removes the added rows so other tests see only the seeded dynamics.
            rows.removeAll(old);
        }
    }
}
