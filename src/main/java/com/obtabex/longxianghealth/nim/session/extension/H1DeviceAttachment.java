/*
 * Custom attachment that carries an H1DeviceDataBean under the single JSON key "H1Device".
 * packData writes the bean there, and both the JSON constructor and parseData read it back through
 * load.
 */
package com.obtabex.longxianghealth.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.obtabex.longxianghealth.nim.session.entity.H1DeviceDataBean;

/**
 * H1设备类型
 */
public class H1DeviceAttachment extends CustomAttachment {

    private static final  String KEY_DATA="H1Device";
    /**
     * Starts as an empty bean, but load replaces it with whatever sits under the key;
     * MsgViewHolderH1Device checks the result for null.
     */
    private H1DeviceDataBean data=new H1DeviceDataBean();

    private H1DeviceAttachment() {
        super(CustomAttachmentType.H1Device);
    }

    public H1DeviceAttachment(JSONObject jsonObject) {
        this();
        load(jsonObject);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        load(jsonObject);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_DATA, data);
        return object;
    }

    private void load(JSONObject jsonObject){
        data=jsonObject.getObject(KEY_DATA,H1DeviceDataBean.class);
    }

    public H1DeviceDataBean getData() {
        return data;
    }
}
