/*
 * Feeds hand-made server answers through RxMVP's DefaultTransformer into an RxSubscriber and
 * records every call that reaches a fake BaseView and onNext. It then checks that a scan result
 * handed to the main frame reaches the Mine tab's handling of it. run subscribes and runs the main
 * looper until hideLoading has been called, which every answer below does, so each recorded list
 * is complete when compared.
 */
package com.obtabex.longxianghealth.core;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.login.LoginActivity;
import com.obtabex.longxianghealth.ui.mine.ScanCodeActivity;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a server answer reaches the view (DefaultTransformer, RxSubscriber), and results coming back to the
 * fragment that asked through BackHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModulesTest {

    /** What the view and onNext saw, in order. */
    private List<String> run(Observable<HttpResult<String>> answer) throws InterruptedException {
        // Entries are added in call order, so the assertions check order as well as content.
        List<String> seen = new ArrayList<>();
        BaseView view = new BaseView() {
            public void showLoading() { seen.add("loading"); }
            public void hideLoading() { seen.add("hidden"); }
            public void noNetWork() { seen.add("noNetWork"); }
            public void showMessage(String msg) { seen.add(msg); }
        };
        // The transformer is composed before subscribing, so these answers take the same path as
        // the app's requests.
        answer.compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<String>(view) {
            @Override
            public void onNext(String data) {
                seen.add("next " + data);
            }
        });
        // The main looper has to run before the recorded calls arrive.
        waitUntil(() -> seen.contains("hidden"));
        return seen;
    }

    /**
     * The envelope is parsed by Gson with String as the data type, as a server reply would be.
     */
    private static Observable<HttpResult<String>> envelope(String json) {
        return Observable.just(new Gson().<HttpResult<String>>fromJson(json, new TypeToken<HttpResult<String>>() {
        }.getType()));
    }

    @Test
    public void answersReachTheView() throws Exception {
        // A non-200 code never reaches onNext; its msg is shown after loading is hidden.
        assertEquals("[loading, hidden, 账号或密码错误]",
                run(envelope("{\"code\":400,\"msg\":\"账号或密码错误\",\"data\":\"x\"}")).toString());
        // Code 200 reaches onNext even with null data.
        assertEquals("[loading, next null, hidden]", run(envelope("{\"code\":200,\"msg\":\"成功\",\"data\":null}")).toString());
        // An IOException turns into noNetWork plus a fixed message.
        assertEquals("[loading, hidden, noNetWork, 网络连接失败，请检查网络]",
                run(Observable.error(new IOException("refused"))).toString());

        // Code 401 shows its message and also opens the login screen.
        assertEquals("[loading, hidden, 您的账号已在其他设备登录，请重新登录]",
                run(envelope("{\"code\":401,\"msg\":\"您的账号已在其他设备登录，请重新登录\",\"data\":null}")).toString());
        Intent kicked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), kicked.getComponent().getClassName());
        // The default passed is true, so only an explicit false passes: the login opened this way
        // cannot be left with back.
        assertFalse(kicked.getBooleanExtra("canBack", true));
    }

    @Test
    public void resultComesBackToTheFragmentThatAsked() throws Exception {
        MainActivity main = StandIn.logIn();
        // The scan icon exists only once the Mine tab's fragment is shown.
        StandIn.click(main.findViewById(R.id.main_tab_mine));
        waitUntil(() -> main.findViewById(R.id.my_iv_saoyisao) != null && main.findViewById(R.id.my_iv_saoyisao).isShown());
        StandIn.click(main.findViewById(R.id.my_iv_saoyisao));
        // Clicking the icon must start the scanner.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The result goes to the activity; only the fragment's handling of result_type 2 can
        // produce the toast checked next.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }
}
