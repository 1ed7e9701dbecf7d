/*
 * Checks for a newer app version in the background and, when there is one, opens its download
 * address. init posts an empty form to the version endpoint with OkHttp and parses the reply on
 * OkHttp's callback thread. It then posts the parsed result to the main thread, where handleResult
 * compares version codes, shows a toast and may start an activity.
 */
package com.obtabex.longxianghealth.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loper7.base.utils.UIHelper;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.rxmvp.bean.HttpResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server for the latest version and, when it is newer than this one, opens its
 * download address.
 */
public class UpdateManager {

    /**
     * Filled by Gson from the envelope's data object, so its field names must match the JSON keys.
     */
    private static class AppVersion {
        int versionCode;
        String versionName;
        String url;
    }

    public static void init(final Context context) {
        Request request = new Request.Builder().url(FactoryInters.appVersion).post(new FormBody.Builder().build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UIHelper.toastMessage(context, "检查更新失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final HttpResult<AppVersion> result;
                try {
                    // A malformed body makes Gson throw a runtime exception, caught below; an
                    // empty body parses to null and reaches handleResult as a null result.
                    result = new Gson().fromJson(response.body().string(), new TypeToken<HttpResult<AppVersion>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    UIHelper.toastMessage(context, "检查更新失败");
                    return;
                }
                // The toasts and startActivity in handleResult run on the main looper, so the
                // result is posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(context, result);
                    }
                });
            }
        });
    }

    private static void handleResult(Context context, HttpResult<AppVersion> result) {
        if (result == null || result.getCode() != HttpResult.SUCCESS) {
            UIHelper.toastMessage(context, result == null || TextUtils.isEmpty(result.getMsg()) ? "检查更新失败" : result.getMsg());
            return;
        }
        AppVersion version = result.getData();
        int currentCode;
        try {
            currentCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the current code counts as 0, so any
            // positive server code counts as newer.
            currentCode = 0;
        }
        // With a current code of 12, a server code of 13 and a non-empty url opens the download; a
        // code of 12 or lower, no data or no url all end here.
        if (version == null || version.versionCode <= currentCode || TextUtils.isEmpty(version.url)) {
            UIHelper.toastMessage(context, "当前已是最新版本");
            return;
        }
        UIHelper.toastMessage(context, "发现新版本 " + version.versionName + "，正在打开下载");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
        // The context may not be an activity, and starting an activity from any other context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
