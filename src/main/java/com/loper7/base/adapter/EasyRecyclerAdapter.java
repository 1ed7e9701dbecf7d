package com.loper7.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;

/**
 * A list adapter with a paging footer: "加载中..." asks for the next page when it scrolls into
 * view, "没有更多了" ends the list.
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {
    private final Context context;

    public EasyRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnMoreShowListener {
        void onMoreShow();
    }

    /**
     * Replaces the previous listener.
     */
    public void setOnMoreShowListener(OnMoreShowListener listener) {
        setMore(footer("加载中..."), listener::onMoreShow);
    }

    /**
     * The footer shown once an add brings no more items.
     */
    public void showNoMore() {
        setNoMore(footer("没有更多了"));
    }

    private TextView footer(String text) {
        TextView view = new TextView(context);
        int padding = DisplayUtil.dip2px(context, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        return view;
    }
}
