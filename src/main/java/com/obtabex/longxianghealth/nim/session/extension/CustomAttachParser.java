/*
 * Rebuilds a custom message's attachment from its JSON envelope, and builds that envelope for
 * sending. parse reads the integer type and the data object and hands the data to the attachment
 * class that matches the type. packData does the reverse and is what CustomAttachment.toJson
 * calls.
 */
package com.obtabex.longxianghealth.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns a custom message's JSON back into its attachment by the type it names; unknown types give null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        // A message without a data key still reaches the attachment constructors, with an empty
        // object rather than null.
        JSONObject data = object.containsKey(KEY_DATA) ? object.getJSONObject(KEY_DATA) : new JSONObject();
        // fastjson's getIntValue gives 0 for a missing type, so such a message matches a case only
        // if one of the type constants is 0; otherwise parse returns null.
        switch (object.getIntValue(KEY_TYPE)) {
            case CustomAttachmentType.H1Device:
                return new H1DeviceAttachment(data);
            case CustomAttachmentType.Questionnaire:
                // This type is built empty and then filled through fromJson, while the other two
                // types take the data in their constructors.
                QuestionnaireAttachment questionnaire = new QuestionnaireAttachment();
                questionnaire.fromJson(data);
                return questionnaire;
            case CustomAttachmentType.SnapChat:
                return new SnapChatAttachment(data);
            default:
                return null;
        }
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data leaves out the data key, and parse later reads that as an empty object.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
