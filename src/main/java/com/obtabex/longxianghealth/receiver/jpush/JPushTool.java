package com.obtabex.longxianghealth.receiver.jpush;

import android.content.Context;

import org.xutils.common.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Binds this device's pushes to the logged-in doctor (alias = login token) and unbinds it on
 * logout.
 */
public class JPushTool {

    private static JPushTool instance;
    private Context context;

    private final TagAliasCallback callback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            LogUtil.d("JPush alias \"" + alias + "\" result " + responseCode);
        }
    };

    private JPushTool(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
        }
        return instance;
    }

    public void setAlias(String alias, Set<String> tags) {
        JPushInterface.setAliasAndTags(context, alias, tags, callback);
    }

    /**
     * Clears alias and tags so the logged-out device gets no more pushes, and removes the shown ones.
     */
    public void clearJpush() {
        JPushInterface.setAliasAndTags(context, "", new HashSet<String>(), callback);
        JPushInterface.clearAllNotifications(context);
    }
}
