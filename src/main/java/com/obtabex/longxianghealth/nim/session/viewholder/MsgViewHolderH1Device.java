/*
 * Renders an H1 device message as a vertical list. inflateContentView builds the RecyclerView and
 * its adapter once per holder. bindContentView then refills that adapter from the message's
 * H1DeviceAttachment each time a message is bound.
 */
package com.obtabex.longxianghealth.nim.session.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.NimMessageItemH1DeviceAdapter;
import com.obtabex.longxianghealth.nim.session.entity.H1DeviceDataBean;
import com.obtabex.longxianghealth.nim.session.extension.H1DeviceAttachment;

public class MsgViewHolderH1Device extends MsgViewHolderBase {


    private NimMessageItemH1DeviceAdapter adapter;

    public MsgViewHolderH1Device(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_h1device;
    }

    @Override
    protected void inflateContentView() {
        RecyclerView easyRecyclerView = findViewById(R.id.easyRecyclerView);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NimMessageItemH1DeviceAdapter(context);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is bound only to messages whose attachment is an
        // H1DeviceAttachment.
        if (message.getAttachment() != null) {
            H1DeviceAttachment attachment = (H1DeviceAttachment) message.getAttachment();
            // Clearing first keeps rows from the previously bound message out of this one.
            adapter.clear();
            // A null bean, a null list and an empty list all take this branch; the cast on null
            // selects the array form of addAll.
            if(attachment.getData() == null || attachment.getData().getH1data() == null || attachment.getData().getH1data().size() <= 0){
                adapter.addAll((H1DeviceDataBean.H1Item[]) null);
            }else {
                adapter.addAll(attachment.getData().getH1data());
            }

        }
    }
}
