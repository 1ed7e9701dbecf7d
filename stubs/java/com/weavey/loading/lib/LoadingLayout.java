// Stand-in for LoadingLayout (com.weavey.loading.lib): wraps its content and shows a loading, empty or no-network page (with retry) instead of it.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    /**
     * The library also has an Error status (2), but this stub has none, so setStatus(2) builds no
     * page and every child, content included, is hidden.
     */
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final SparseArray<View> pages = new SparseArray<>();
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public void setStatus(int status) {
        if (status != Success && pages.get(status) == null) {
            View page = createPage(status);
            if (page != null) {
                pages.put(status, page);
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = pages.indexOfValue(child) < 0 ? status == Success : child == pages.get(status);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View createPage(int status) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        switch (status) {
            case Loading:
                page.addView(new ProgressBar(getContext()));
                page.addView(label("加载中…"));
                break;
            case Empty:
                page.addView(label("暂无数据"));
                break;
            case No_Network:
                page.addView(label("网络连接失败，请检查网络"));
                Button retry = new Button(getContext());
                retry.setText("重试");
                retry.setOnClickListener(v -> {
                    if (onReloadListener != null) onReloadListener.onReload(v);
                });
                page.addView(retry);
                break;
            default:
                return null;
        }
        return page;
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
