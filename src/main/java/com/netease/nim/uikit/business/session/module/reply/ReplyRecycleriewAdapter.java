/*
 * Shows each reply string as one row. OnCreateViewHolder builds a ReplyViewHolder from the
 * nim_reply_item layout, and setData puts the string into that row's text view.
 */
package com.netease.nim.uikit.business.session.module.reply;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.netease.nim.uikit.R;

public class ReplyRecycleriewAdapter extends EasyRecyclerAdapter<String> {
    public ReplyRecycleriewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(parent);
    }

    class ReplyViewHolder extends BaseViewHolder<String> {

        /**
         * Field initializers run after the superclass constructor returns, so the item layout
         * passed to it already exists when this lookup runs.
         */
        TextView tvReplyContent = $(R.id.item_tv_replyContent);

        ReplyViewHolder(ViewGroup parent) {
            super(parent, R.layout.nim_reply_item);
        }

        @Override
        public void setData(String data) {
            // The superclass call runs first, then the row's text is replaced with the reply
            // string.
            super.setData(data);
            tvReplyContent.setText(data);
        }
    }
}
