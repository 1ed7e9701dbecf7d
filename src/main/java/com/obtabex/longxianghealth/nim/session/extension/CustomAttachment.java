/*
 * Base of the custom attachments: a subclass fixes its type in the constructor and supplies
 * parseData and packData. toJson wraps packData's result with that type through
 * CustomAttachParser.packData, and the send flag does not change the output.
 */
package com.obtabex.longxianghealth.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom message's attachment, sent as {"type": type, "data": packData()}.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
