/*
 * File attachment for burn-after-reading messages that writes and reads its own JSON with four
 * keys; the path, md5, url and size fields come from FileAttachment.
 */
package com.obtabex.longxianghealth.nim.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚
 */
public class SnapChatAttachment extends FileAttachment {

    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";


    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject jsonObject) {
        super();
        load(jsonObject);
    }

    /**
     * When send is true the local path is left out; md5 is added only if non-empty, while url and
     * size are always written. Example: send=true, path "/a.jpg", md5 empty, url "u" and size 5
     * give {"url":"u","size":5}.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            if (!send) {
                if (!TextUtils.isEmpty(path)) {
                    data.put(KEY_PATH, path);
                }
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    private void load(JSONObject jsonObject) {
        path = jsonObject.getString(KEY_PATH);
        md5 = jsonObject.getString(KEY_MD5);
        url = jsonObject.getString(KEY_URL);
        // A missing size key reads as 0.
        size = jsonObject.containsKey(KEY_SIZE) ? jsonObject.getLong(KEY_SIZE) : 0L;
    }
}
