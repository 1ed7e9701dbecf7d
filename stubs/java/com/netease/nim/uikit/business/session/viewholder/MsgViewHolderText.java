// Stand-in for the NIM UIKit's text message holder; it also draws any message no registered holder takes.
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = findViewById(R.id.nim_message_item_text_body);
    }

    /**
     * Emoji codes show as plain text here; the UIKit's holder draws them as emoji images.
     */
    @Override
    protected void bindContentView() {
        if (TextUtils.isEmpty(message.getContent())) {
            body.setText(R.string.nim_message_unsupported);
        } else {
            body.setText(message.getContent());
        }
    }
}
