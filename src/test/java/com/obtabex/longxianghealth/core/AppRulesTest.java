package com.obtabex.longxianghealth.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import com.obtabex.longxianghealth.HealthApplication;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.AccessAdapter;
import com.obtabex.longxianghealth.adapter.DoctorDesc1Adapter;
import com.obtabex.longxianghealth.adapter.MemosAdapter;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.adapter.PushPeopleAdapter;
import com.obtabex.longxianghealth.adapter.ReportAdapter;
import com.obtabex.longxianghealth.bean.MemosListBean;
import com.obtabex.longxianghealth.bean.PersonAccessBean;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the app's own classes hold that jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void idCardNumbers() {
        // Accepted: an 18-digit number whose check character is a lowercase x.
        assertTrue(IdcardValidatorUtil.isValidatedAllIdcard("11010519491231002x"));
        // Also accepted: a 15-digit number with a two-digit year.
        assertTrue(IdcardValidatorUtil.isValidatedAllIdcard("510107920229172"));
        // This is the accepted 18-digit number with only its last character changed, so it can
        // fail on nothing but the check character.
        assertFalse("check digit", IdcardValidatorUtil.isValidatedAllIdcard("110105194912310021"));
        // The 18-digit and 15-digit forms of the same date are both refused.
        assertFalse("no 29 Feb in 1990", IdcardValidatorUtil.isValidatedAllIdcard("510107199002291720"));
        assertFalse("no 29 Feb in 1990", IdcardValidatorUtil.isValidatedAllIdcard("510107900229172"));
        // The accepted 18-digit number without its last character, so only the length is wrong.
        assertFalse("17 digits", IdcardValidatorUtil.isValidatedAllIdcard("11010519491231002"));
    }

    /** Each refused input shows its message, and no request starts (a request shows its screen's loading dialog). */
    @Test
    public void refusedInputSendsNoRequest() throws Exception {
        // A full login first, so the screens below open with a logged-in user, as they do in the
        // app.
        StandIn.logIn();
        // A 7-digit phone is not 11 long, so enter skips waiting for the organisation lookup, and
        // the click is refused by the phone check.
        LoginActivity login = StandIn.enter("1380000", "123456");
        StandIn.click(login.findViewById(R.id.login_tv_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // The new password and its repeat differ only in their last two characters, so only the
        // check that the two must match can refuse the submit.
        UpdatePasswordActivity password = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) password.findViewById(R.id.updatePassword_xet_oldPassword)).setText("123456");
        ((EditText) password.findViewById(R.id.updatePassword_xet_newPassword)).setText("654321");
        ((EditText) password.findViewById(R.id.updatePassword_xet_rePassword)).setText("654312");
        StandIn.click(password.findViewById(R.id.updatePassword_btn_submit));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submitting feedback with nothing typed.
        StandIn.click(feedback.findViewById(R.id.feedBack_btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // A dialog's context wraps the activity it was shown on, so the base contexts name the
        // screens that opened a loading dialog. Dialogs from the earlier login sit on other
        // activities and do not count.
        List<Context> loadingOn = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) loadingOn.add(((ContextWrapper) d.getContext()).getBaseContext());
        // None of the three refusing screens may have shown one.
        assertFalse(loadingOn.contains(login) || loadingOn.contains(password) || loadingOn.contains(feedback));
    }

    /** A row bound again for another item shows that item's head (the default one when it has none) and colour. */
    @Test
    public void reboundRowsShowTheirOwnItem() throws Exception {
        // The main frame is used here only as a context with a cache directory.
        Activity a = StandIn.logIn();
        File png = new File(a.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One JSON text fills every head field the bean classes read (img, imgurl, img_url,
        // userimgurl). fastjson skips the fields a class lacks, so the same text serves every bean
        // below.
        String with = "{\"img\":\"file://" + png.getPath() + "\",\"imgurl\":\"file://" + png.getPath()
                + "\",\"img_url\":\"file://" + png.getPath() + "\",\"userimgurl\":\"file://" + png.getPath()
                + "\",\"task_status\":\"1\",\"task_price\":\"10\"}";
        // The same item with no head URL, which should make the row fall back to its default head.
        String without = "{\"task_status\":\"1\",\"task_price\":\"10\"}";
        FrameLayout parent = new FrameLayout(a);
        // Each adapter is paired with the id of its row's head image and with the bean class it
        // binds.
        rebind(new PersonAdapter(a, 0, 0), parent, R.id.item_hospitalDoctor_head, PersonBean.class, with, without);
        rebind(new ReportAdapter(a), parent, R.id.item_report_iv_head, ReportListBean.ParsingListBean.class, with, without);
        rebind(new DoctorDesc1Adapter(a), parent, R.id.itemDoctorDesc_iv_head, TeamIntroductionBean.TeammemberBean.class, with, without);
        rebind(new PushPeopleAdapter(a), parent, R.id.item_hospitalDoctor_head, PushDetailsBean.PushListDoctorsBean.ItemBean.class, with, without);
        // MemosAdapter builds a different row for each memos type, so each type is checked with
        // the head view id of its own layout.
        for (int type : new int[]{1, 2, 3})
            rebind(new MemosAdapter(a, type), parent, type == 1 ? R.id.itemDoctorDesc_iv_head : type == 2 ? R.id.itemAccess_iv_head
                    : R.id.itemPrescription_iv_head, MemosListBean.ItemsBean.class, with, without);

        // AccessAdapter rows change their text colour rather than an image.
        BaseViewHolder<PersonAccessBean.ItemsBean> access = new AccessAdapter(a).OnCreateViewHolder(parent, 0);
        TextView name = access.itemView.findViewById(R.id.itemAccess_tv_name);
        // The colour before any binding is the one a row with a link must show.
        int linked = name.getCurrentTextColor();
        access.setData(JSON.parseObject("{\"title\":\"体检\"}", PersonAccessBean.ItemsBean.class));
        // An item without linkurl changes the colour.
        assertTrue(name.getCurrentTextColor() != linked);
        // Binding a linked item to the same holder must bring the first colour back, so a reused
        // row does not keep the unlinked colour.
        access.setData(JSON.parseObject("{\"title\":\"随访\",\"linkurl\":\"http://x/\"}", PersonAccessBean.ItemsBean.class));
        assertEquals(linked, name.getCurrentTextColor());
    }

    /**
     * Binds an item with a head URL, waits until Picasso has put the loaded image in, then binds
     * the same holder to an item without a URL. The loaded head is told from the default one by
     * drawable class. The wait ends once the drawable is not a plain BitmapDrawable, and after
     * rebinding it must be one again.
     */
    @SuppressWarnings("unchecked")
    private static <T> void rebind(RecyclerArrayAdapter<T> adapter, ViewGroup parent, int headId, Class<T> type,
                                   String with, String without) throws Exception {
        // The holder is created through the adapter's own factory, with view type 0.
        BaseViewHolder<T> holder = adapter.OnCreateViewHolder(parent, 0);
        ImageView head = holder.itemView.findViewById(headId);
        holder.setData(JSON.parseObject(with, type));
        // Picasso hands its result over after a short delay, so the clock moves while waiting.
        StandIn.waitUntil(() -> {
            // Each round moves the looper's clock on by 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable() != null && head.getDrawable().getClass() != BitmapDrawable.class;
        });
        holder.setData(JSON.parseObject(without, type));
        // The adapter's name is the failure message, so a failure tells which adapter kept the old
        // head.
        assertEquals(adapter.getClass().getSimpleName(), BitmapDrawable.class, head.getDrawable().getClass());
    }

    @Test
    public void sessionOutlivesARestart() throws Exception {
        StandIn.logIn();
        // A new process: the app's memory is gone, its preferences are kept.
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        // A fresh HealthApplication is attached to the running app's base context, so it reads the
        // same preferences. Its onCreate then runs as at process start.
        Application app = new HealthApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();

        // The restored user keeps the name and the signing permission from the login.
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("王明", UserManager.getInstance().getUser().getName());
        assertTrue(UserManager.getInstance().getFunction().isCanSign());
        // Built without an intent, as at launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main frame must load and show seeded resident data with the restored session.
        StandIn.waitUntil(() -> StandIn.texts(main.getWindow().getDecorView()).contains("张建国"));
        // No activity was started, so nothing sent the user back to login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
