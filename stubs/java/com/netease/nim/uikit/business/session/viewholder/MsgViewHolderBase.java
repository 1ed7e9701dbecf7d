// Stand-in for the NIM UIKit's MsgViewHolderBase: one message row, a bubble on the sender's side holding the content
// that a subclass inflates and binds, and the send status under outgoing messages.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected View view;
    private FrameLayout contentContainer;
    private TextView statusView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_bg;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public View createView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        contentContainer = view.findViewById(R.id.nim_message_item_content);
        statusView = view.findViewById(R.id.nim_message_item_status);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        return view;
    }

    /**
     * Rows here show no sender avatar or name, unlike the UIKit's holder, which puts the sender's
     * head image beside the bubble.
     */
    public void bind(IMMessage message) {
        this.message = message;
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        ((LinearLayout) view).setGravity(out ? Gravity.END : Gravity.START);
        contentContainer.setBackgroundResource(out ? rightBackground() : leftBackground());
        statusView.setVisibility(out ? View.VISIBLE : View.GONE);
        if (out) {
            statusView.setText(statusText());
        }
        bindContentView();
    }

    private int statusText() {
        switch (message.getStatus()) {
            case fail:
                return R.string.nim_status_fail;
            case success:
                return R.string.nim_status_success;
            case read:
                return R.string.nim_status_read;
            default:
                return R.string.nim_status_sending;
        }
    }
}
