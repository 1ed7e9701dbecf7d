// Stand-in for Marqueen's MarqueeFactory (com.gongwen.marqueen): turns a list of items into the views a marquee flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public V mMarqueeView;
        public E data;
        public int position;

        public ViewHolder(V view, E data, int position) {
            this.mMarqueeView = view;
            this.data = data;
            this.position = position;
        }
    }

    protected final Context mContext;
    private final List<T> views = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /**
     * Rebuilds only this factory's list of views, and a null list throws here; Marqueen's
     * MarqueeFactory returns on null and refreshes the marquee it is attached to, while in this
     * stub a SimpleMarqueeView keeps its old children until setMarqueeFactory is called again.
     */
    public void setData(List<E> datas) {
        views.clear();
        for (int i = 0; i < datas.size(); i++) {
            T view = generateMarqueeItemView(datas.get(i));
            final ViewHolder<T, E> holder = new ViewHolder<>(view, datas.get(i), i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClickListener(holder);
            });
            views.add(view);
        }
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }
}
