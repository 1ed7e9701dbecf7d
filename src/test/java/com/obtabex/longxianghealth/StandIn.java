package com.obtabex.longxianghealth;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Test helper: one back-end stand-in per Robolectric sandbox on a free port (or on -Dapp.port), with the app's host setting
 * pointed at it, and a wait that runs the main looper until the answer of a request has been shown.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(Integer.getInteger("app.port", 0));
        }
        // Robolectric loads test classes with different settings into separate sandboxes, each with its own copy of
        // this class and so its own server: point the host setting at this sandbox's one every time.
        System.setProperty("app.host", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Types phone and password into the login screen the way a user does (leaving the phone field looks up the
     * organisations) and returns the login screen.
     */
    public static LoginActivity enter(String phone, String password) throws Exception {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText etPhone = login.findViewById(R.id.login_et_phone);
        EditText etPsw = login.findViewById(R.id.login_et_psw);
        TextView tvOrg = login.findViewById(R.id.login_tv_org);
        etPhone.requestFocus();
        etPhone.setText(phone);
        etPsw.requestFocus();
        if (phone.length() == 11) waitUntil(() -> tvOrg.getText().length() > 0);
        etPsw.setText(password);
        return login;
    }

    /** Logs the seeded doctor 王明 in from the login screen and returns the main frame that the login opens. */
    public static MainActivity logIn() throws Exception {
        LoginActivity login = enter("13800000001", "123456");
        click(login.findViewById(R.id.login_tv_login));
        ShadowActivity shadow = Shadows.shadowOf(login);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Clicks a view as a user does. ButterKnife ignores clicks until the main looper has run once after the last
     * one (its flag outlives a test), so the looper is run right after.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** All text shown by the visible TextViews under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

}
