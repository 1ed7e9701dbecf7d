/*
 * Robolectric tests of real-name authentication and signing against the StandIn server, run with
 * native graphics so bitmaps really hold pixels that can be compressed and decoded. A resident is
 * authenticated by a typed ID, by a Bluetooth card reader played through shadow socket streams, or
 * by a photo carrying a QR code; the signing form is then completed with a team, the SMS code the
 * server issued, tags and packages, and finished through attachments or a signature. Screens
 * started for a result are built, used and answered through result. Afterwards the stored
 * agreement, the uploads the server serves and the first-check page are checked.
 */
package com.obtabex.longxianghealth.sign;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.mine.TeamListActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.ui.person.PersonFragment;
import com.obtabex.longxianghealth.ui.person.PersonListActivity;
import com.obtabex.longxianghealth.ui.person.SignInfoActivity;
import com.obtabex.longxianghealth.ui.person.TagManagerActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationActivity;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.ui.person.auth.SelectDicisionsActivity;
import com.obtabex.longxianghealth.ui.person.sign.FirstCHeckActivity;
import com.obtabex.longxianghealth.ui.person.sign.ServicePackageActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignAttachmentActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;
import com.obtabex.longxianghealth.ui.person.sign.SignatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static com.obtabex.longxianghealth.StandIn.click;
import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name authentication (input, card reader, card photos), signing, attachments, signature and first check,
 * from the Persons tab against the back-end stand-in. A tall screen lets every list row be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignJobsTest {

    // ---- helpers shared with SignRulesTest

    static String shown(Activity a) {
        return StandIn.texts(a.getWindow().getDecorView());
    }

    /**
     * Like a plain depth-first text search, but typed as TextView; subtrees that are not VISIBLE
     * are skipped.
     */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The list row that shows the text, once it is shown. */
    static View rowOf(Activity a, String text) {
        // await cannot hand the view back, so it is looked up again once the wait has passed.
        await(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tapRow(Activity a, String text) {
        click(rowOf(a, text));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The latest toast is the failure message, so an error toast explains why no screen was
        // opened.
        assertNotNull(ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen started for a result, lets the user act on it and hands its result back. */
    static <T extends Activity> T result(Activity to, Class<T> type, Consumer<T> user) {
        // The result code is whatever the screen set; if it set none, the shadow reports
        // RESULT_CANCELED.
        Intent asked = shadowOf(to).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, asked).setup().get();
        user.accept(screen);
        shadowOf(to).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * Wraps InterruptedException so waits can run inside lambdas, such as result's consumer, that
     * cannot throw checked exceptions.
     */
    static void await(BooleanSupplier condition) {
        try {
            waitUntil(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The region picker: AMap cannot locate here, so it starts at the provinces; one region is tapped per level. */
    static void pickRegion(Activity from, String... names) {
        result(from, SelectDicisionsActivity.class, picker -> {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            picker.mLocationListener.onLocationChanged(failed);
            // tapRow waits for each level to load, so the names must go from province down to
            // community.
            for (String name : names) tapRow(picker, name);
        });
    }

    /** The real-name screen from the Persons tab's title menu. */
    static AuthenticationByInputActivity authByInput() throws Exception {
        MainActivity main = StandIn.logIn();
        // The title menu is looked up in the PersonFragment among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonFragment) click(f.getView().findViewById(R.id.title_menu));
        return next(main, AuthenticationByInputActivity.class);
    }

    static void typeId(AuthenticationByInputActivity auth, String id) {
        TextView field = auth.findViewById(R.id.authByInput_xet_idcard);
        field.requestFocus();
        field.setText(id);
        // Moving focus away from the ID field is what the first test relies on to get the
        // validation toast and the lookup.
        auth.findViewById(R.id.authByInput_xet_name).requestFocus();
    }

    /** Taps a button that InputUtils.isQuickClick guards (one tap a second). */
    static void tapGuarded(View button) throws InterruptedException {
        // Waiting 1100 ms, just over the one-second guard, keeps two guarded taps from being
        // treated as one quick double click.
        Thread.sleep(1100);
        click(button);
    }

    /** A potential resident's 立即签约 from the Persons tab. */
    static SignSureActivity signSureOf(String name) throws Exception {
        MainActivity main = StandIn.logIn();
        click(main.findViewById(R.id.person_linear_intention));
        PersonListActivity list = next(main, PersonListActivity.class);
        tapRow(list, name);
        PersonActivity person = next(list, PersonActivity.class);
        // 立即签约 appearing shows that the detail has loaded for a potential resident.
        waitUntil(() -> shown(person).contains("立即签约"));
        click(person.findViewById(R.id.person_member));
        SignSureActivity sure = next(person, SignSureActivity.class);
        waitUntil(() -> shown(sure).contains("基础服务包"));
        return sure;
    }

    /** Picks the team and has the SMS code sent to the phone on the form. */
    static SignSureActivity teamAndSms(SignSureActivity sure) throws Exception {
        click(sure.findViewById(R.id.signSure_stv_doctorTeam));
        result(sure, TeamListActivity.class, teams -> tapRow(teams, "全科一组"));
        click(sure.findViewById(R.id.signSure_tv_sendSMS));
        // The wait ends once the server has answered the send request with its success toast.
        waitUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return sure;
    }

    /** Ticks packages on the package list and hands the choice back. */
    static void choosePackages(SignSureActivity sure, String... names) {
        click(sure.findViewById(R.id.signSure_tv_selectPackage));
        result(sure, ServicePackageActivity.class, packages -> {
            // Each package is ticked through the choose icon in its own row.
            for (String name : names) click(rowOf(packages, name).findViewById(R.id.item_servicePackage_iv_choose));
            click(packages.findViewById(R.id.service_btn_submit));
        });
    }

    static void enterSmsCode(SignSureActivity sure) throws Exception {
        String phone = ((TextView) sure.findViewById(R.id.signSure_xet_phone)).getText().toString();
        ((TextView) sure.findViewById(R.id.signSure_xet_SMSCode)).setText(StandIn.server().smsCode(phone));
    }

    static Map<String, Object> agreementOf(String empi) throws Exception {
        Map<String, Object> found = null;
        // If the resident has several agreements, the last one in the table wins; null is returned
        // when there is none.
        for (Map<String, Object> a : StandIn.server().table("agreements")) if (empi.equals(a.get("empi"))) found = a;
        return found;
    }

    static void tapDialog(String text) throws Exception {
        // Waits for a showing dialog whose text contains the given words, then presses its submit
        // button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
    }

    static File picture(Activity a, String name, Bitmap bitmap) throws IOException {
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static String fetch(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Writing a body makes HttpURLConnection send a POST; without a form the request is a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body makes next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Whether the stand-in serves an uploaded image under the guid. */
    static boolean served(String guid) throws Exception {
        URL url = new URL("http://127.0.0.1:" + StandIn.server().port() + "/upload/" + guid + "/0");
        // An empty guid returns false before any request is made; otherwise only a 200 answer
        // counts as served.
        return !guid.isEmpty() && ((HttpURLConnection) url.openConnection()).getResponseCode() == 200;
    }

    @Test
    public void authenticationByInputLooksTheResidentUpAndPicksTheLiveRegionLevelByLevel() throws Exception {
        AuthenticationByInputActivity auth = authByInput();
        typeId(auth, "510107197901012512");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        typeId(auth, "510107197901012511");
        waitUntil(() -> shown(auth).contains("四川省成都市武侯区玉林街道玉林北路社区\n"));
        String form = shown(auth);
        assertTrue(form, form.contains("罗刚\n性别\n男\n民族\n汉族\n出生日期\n1979/01/01\n") && form.contains("详细地址\n玉林北路50号\n现住地址"));

        click(auth.findViewById(R.id.authByInput_tv_area));
        pickRegion(auth, "四川省", "成都市", "武侯区", "浆洗街街道", "洗面桥社区");
        assertTrue(shown(auth).contains("现住地址\n四川省成都市武侯区浆洗街街道\n街道社区\n洗面桥社区\n"));
        // The agreement box has to be ticked before submit will go ahead.
        click(auth.findViewById(R.id.authByInput_cb_agreement));
        tapGuarded(auth.findViewById(R.id.authByInput_btn_submit));

        SignSureActivity sure = next(auth, SignSureActivity.class);
        DoctorSignInfoBean bean = (DoctorSignInfoBean) sure.getIntent().getSerializableExtra("signInfo");
        assertEquals("510107002001", bean.getNeigh());
        assertEquals("510107001001", bean.getHousehold_neigh());
        assertEquals("四川省成都市武侯区玉林街道玉林北路社区玉林北路50号", bean.getHousehold_address());
        waitUntil(() -> shown(sure).contains("基础服务包"));
        assertTrue(shown(sure).contains("罗刚"));
    }

    /** The card reader: its SDK opens an insecure RFCOMM socket, which reaches the same shadow socket as a secure one. */
    @Implements(BluetoothDevice.class)
    public static class CardReader extends ShadowBluetoothDevice {
        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            return createRfcommSocketToServiceRecord(uuid);
        }
    }

    static String field(String s, int width) {
        // Pads on the right with spaces up to the width, for example ("ab", 4) gives "ab  "; a
        // longer string is left as it is.
        StringBuilder b = new StringBuilder(s);
        while (b.length() < width) b.append(' ');
        return b.toString();
    }

    @Test
    @Config(shadows = CardReader.class)
    public void cardReaderFillsTheFormAndTheLookupAddsTheAddresses() throws Exception {
        // The app needs this permission to reach the bonded device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("CVR-100B");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The UUID is the standard serial port profile; making the socket now gives the test its
        // streams before the app connects.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        DataInputStream commands = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        OutputStream replies = shadowOf(socket).getInputStreamFeeder();
        byte[] card = new byte[1295];
        card[9] = (byte) 0x90;
        // The fixed-width fields add up to 128 characters, 256 bytes in UTF-16LE, which are copied
        // in from offset 14 of the 1295-byte record.
        byte[] text = (field("罗刚", 15) + "1" + "01" + "19790101" + field("四川省成都市武侯区玉林北路50号", 35) + "510107197901012511"
                + field("成都市公安局武侯区分局", 15) + "20150101" + "20350101" + field("", 18)).getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(text, 0, card, 14, text.length);
        // readFully blocks until the app writes a command, so this thread runs in step with the
        // activity.
        Thread reader = new Thread(() -> {
            try {
                byte[] command = new byte[10];
                // No card on the first find (0x80), so the reader is asked again on the same connection.
                for (int status : new int[]{0x80, 0x9F, 0x90}) {
                    commands.readFully(command);
                    byte[] reply = new byte[11];
                    reply[9] = (byte) status;
                    replies.write(reply);
                }
                commands.readFully(command);
                replies.write(card);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        reader.start();

        AuthenticationByInputActivity auth = authByInput();
        tapGuarded(auth.findViewById(R.id.authByInput_iv_cvr));
        assertEquals("读取成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> shown(auth).contains("街道社区\n玉林街道玉林北路社区\n"));
        String form = shown(auth);
        // The nation is shown as read from the card, and the detailed address is the card's
        // address.
        assertTrue(form, form.contains("身份证\n证件类型\n证件号码\n510107197901012511\n姓名\n罗刚\n性别\n男\n民族\n汉\n出生日期\n1979/01/01\n"));
        // The household region comes from the lookup, while the detailed address stays the card's
        // text.
        assertTrue(form, form.contains("户籍地址\n四川省成都市武侯区玉林街道玉林北路社区\n详细地址\n四川省成都市武侯区玉林北路50号\n"));
    }

    @Test
    public void idCardPhotoIsReadAndLeadsToSigning() throws Exception {
        AuthenticationByInputActivity input = authByInput();
        click(input.findViewById(R.id.authByInput_tv_openAuthByScan));
        AuthenticationActivity auth = next(input, AuthenticationActivity.class);
        String fields = "{\"name\":\"唐明\",\"sex\":\"男\",\"nation\":\"汉\",\"birth\":\"1985/9/9\","
                + "\"address\":\"四川省成都市武侯区洗面桥街3号\",\"id\":\"510107198509092611\"}";
        // Width and height of 0 give the matrix at its natural size, with one cell per module.
        BitMatrix qr = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, 0, 0,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int n = qr.getWidth();
        Bitmap front = Bitmap.createBitmap(n * 8, n * 8, Bitmap.Config.ARGB_8888);
        // Each cell becomes an 8×8 block of pixels, black when the cell is set and white
        // otherwise.
        for (int x = 0; x < n * 8; x++) for (int y = 0; y < n * 8; y++) front.setPixel(x, y, qr.get(x / 8, y / 8) ? 0xFF000000 : 0xFFFFFFFF);
        TImage photo = new TImage(picture(auth, "front.png", front).getPath());
        // The compress path points at the original file, so the screen reads the same PNG.
        photo.setCompressPath(photo.getOriginalPath());
        // The front-side button is pressed first so that the returned photo is treated as the
        // front.
        click(auth.findViewById(R.id.auth_btn_submit_zheng));
        auth.takeSuccess(new TResult(photo));
        waitUntil(() -> shown(auth).contains("详细地址\n四川省成都市武侯区洗面桥街3号\n现住地址"));
        assertTrue(shown(auth).contains("姓名\n唐明\n性别\n男\n民族\n汉\n出生\n1985/9/9\n住址\n四川省成都市武侯区洗面桥街3号\n公民身份号码\n510107198509092611\n"));

        tapGuarded(auth.findViewById(R.id.auth_btn_submit));
        assertEquals("请选择户籍地址", ShadowToast.getTextOfLatestToast());
        click(auth.findViewById(R.id.addAddress_tv_household_area));
        pickRegion(auth, "四川省", "成都市", "武侯区", "浆洗街街道", "洗面桥社区");
        click(auth.findViewById(R.id.addAddress_tv_area));
        pickRegion(auth, "四川省", "成都市", "武侯区", "浆洗街街道", "洗面桥社区");
        ((TextView) auth.findViewById(R.id.addAddress_et_address)).setText("洗面桥街3号");
        click(auth.findViewById(R.id.auth_cb_agreement));
        tapGuarded(auth.findViewById(R.id.auth_btn_submit));

        DoctorSignInfoBean bean = (DoctorSignInfoBean) next(auth, SignSureActivity.class).getIntent().getSerializableExtra("signInfo");
        assertEquals("唐明", bean.getName());
        assertEquals("1985/09/09", bean.getDate_of_birth());
        assertEquals("510107002001", bean.getHousehold_neigh());
        assertEquals("四川省成都市武侯区浆洗街街道洗面桥社区洗面桥街3号", bean.getAddress());
        assertTrue(served(bean.getId_card_url()));
    }

    @Test
    public void signingStoresAnAgreementThatTheListsTheDetailAndTheSigningDetailsShow() throws Exception {
        SignSureActivity sure = teamAndSms(signSureOf("杨帆"));
        enterSmsCode(sure);
        click(sure.findViewById(R.id.signSure_stv_label));
        // The first tag round submits with nothing picked and the second picks one; afterwards the
        // form must show only the picked tag.
        result(sure, TagManagerActivity.class, tags -> click(tags.findViewById(R.id.tagManager_btn_submit)));
        click(sure.findViewById(R.id.signSure_stv_label));
        result(sure, TagManagerActivity.class, tags -> {
            await(() -> find(tags.getWindow().getDecorView(), "高血压患者") != null);
            click(find(tags.getWindow().getDecorView(), "高血压患者"));
            click(tags.findViewById(R.id.tagManager_btn_submit));
        });
        choosePackages(sure, "慢病管理包");
        waitUntil(() -> shown(sure).contains("慢病管理包"));
        assertTrue(shown(sure).contains("人群标签\n高血压患者\n") && shown(sure).contains("200.0"));
        click(sure.findViewById(R.id.signSure_tv_submit));
        // Submitting waits on a request; peek does not consume the intent, so next can still take
        // it.
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        SignAttachmentActivity attachments = next(sure, SignAttachmentActivity.class);
        click(attachments.findViewById(R.id.signAttachment_btn_submit));
        tapDialog("签约成功");
        assertEquals(FirstCHeckActivity.class.getName(), shadowOf(attachments).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> agreement = agreementOf("E201");
        assertEquals("T1", agreement.get("team_id"));
        assertEquals("3", agreement.get("crowds"));
        // Two packages: the basic package already on the form plus the one chosen here.
        assertEquals(2, ((List<?>) agreement.get("packages")).size());
        MainActivity main = StandIn.logIn();
        tapRow(main, "杨帆");
        PersonActivity person = next(main, PersonActivity.class);
        waitUntil(() -> shown(person).contains("基础服务包 等"));
        // The signing period is shown as the stored start and end joined by 至.
        assertTrue(shown(person).contains(agreement.get("start") + "至" + agreement.get("end")));
        click(person.findViewById(R.id.person_linear_signInfo_content));
        SignInfoActivity details = next(person, SignInfoActivity.class);
        waitUntil(() -> shown(details).contains("慢病管理包"));
        assertTrue(shown(details), shown(details).contains("杨帆") && shown(details).contains("基础服务包"));
    }

    @Test
    public void attachmentsAndSignatureSignAndTheFirstCheckOpens() throws Exception {
        SignSureActivity sure = teamAndSms(signSureOf("马丽"));
        enterSmsCode(sure);
        click(sure.findViewById(R.id.signSure_tv_submit));
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        SignAttachmentActivity attachments = next(sure, SignAttachmentActivity.class);
        click(attachments.findViewById(R.id.signAttachment_cb_signFace));
        click(attachments.findViewById(R.id.signAttachment_btn_submit));
        // With the face-sign box ticked, submit is refused until a scene photo is taken.
        assertEquals("请对签约现场进行拍照", ShadowToast.getTextOfLatestToast());
        Bitmap scene = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        scene.eraseColor(0xFF6FA8DC);
        ArrayList<LocalMedia> taken = new ArrayList<>(Collections.singletonList(new LocalMedia(picture(attachments, "scene.png", scene).getPath())));
        for (int button : new int[]{R.id.signAttachment_btn_livePhoto, R.id.signAttachment_btn_agreementPhoto}) {
            click(attachments.findViewById(button));
            // The intent the button started is answered with RESULT_OK and the selection list, as
            // the picture picker would answer it.
            shadowOf(attachments).receiveResult(shadowOf(attachments).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, taken));
            View shownPhoto = attachments.findViewById(button == R.id.signAttachment_btn_livePhoto
                    ? R.id.signAttachment_iv_livePhoto : R.id.signAttachment_iv_agreementPhoto);
            // Waiting for the drawable shows that the returned photo has been loaded into its
            // view.
            waitUntil(() -> ((ImageView) shownPhoto).getDrawable() != null);
        }
        click(attachments.findViewById(R.id.signAttachment_cb_signature));
        click(attachments.findViewById(R.id.signAttachment_btn_submit));
        SignatureActivity signature = next(attachments, SignatureActivity.class);
        click(signature.findViewById(R.id.signature_btn_submit));
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        View pad = signature.findViewById(R.id.signature_pad);
        // All three events share down time t, and their event times step by 20 ms to make one
        // stroke.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 30, 0));
        click(signature.findViewById(R.id.signature_btn_submit));
        tapDialog("签约成功");

        Map<String, Object> agreement = agreementOf("E202");
        assertEquals("1", agreement.get("is_face_sign"));
        for (String image : new String[]{"photo_url", "agreement_url", "signature_url"}) assertTrue(image, served((String) agreement.get(image)));
        FirstCHeckActivity firstCheck = next(signature, FirstCHeckActivity.class);
        // The view with the web view id wraps a frame, and the WebView is that frame's first
        // child.
        ViewGroup frame = (ViewGroup) ((ViewGroup) firstCheck.findViewById(R.id.firstCheck__webview)).getChildAt(0);
        String url = shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
        String page = fetch(url, null);
        assertTrue(page, page.contains("<title>签约首检</title>") && page.contains("马丽"));
        // The form posts height, weight, blood pressure and an empty note.
        assertTrue(fetch(url, "height=160&weight=52&bp=118/76&note=").contains("<title>签约数据处理中</title>"));
        assertEquals("1", agreement.get("isfirstcheck"));
    }
}
