// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list adapter with headers, item clicks and a load-more / no-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Lays out headers, then data rows, then at most one footer that shows the loading or no-more view
 * for the current more state. View types for headers and the footer are offsets from two large
 * negative constants. Each add call resets the more state: a non-empty add shows the loading
 * footer and an empty one the no-more footer. Binding the loading footer posts onMoreShow once per
 * add.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        default void onMoreClick() {
        }
    }

    private static final int HEADER_TYPE = -1000000;
    private static final int FOOTER_TYPE = -2000000;
    private static final int MORE_NONE = 0, MORE_LOADING = 1, MORE_END = 2;

    protected OnItemClickListener mItemClickListener;
    private final List<T> data = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final ItemView stateFooter = new StateFooter();
    private final View[] stateViews = new View[3];
    private OnMoreListener moreListener;
    private int moreState = MORE_NONE;
    private boolean moreAsked;

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void add(T item) {
        data.add(item);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) data.addAll(items);
        dataAdded(items == null ? 0 : items.size());
    }

    public void addAll(T[] items) {
        if (items != null) Collections.addAll(data, items);
        dataAdded(items == null ? 0 : items.length);
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        moreState = MORE_NONE;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setMore(View view, OnMoreListener listener) {
        moreListener = listener;
        setStateView(MORE_LOADING, view);
    }

    public void setNoMore(View view) {
        setStateView(MORE_END, view);
    }

    private void dataAdded(int count) {
        moreAsked = false;
        setMoreState(count > 0 ? MORE_LOADING : MORE_END);
    }

    private void setMoreState(int state) {
        moreState = state;
        notifyDataSetChanged();
    }

    private void setStateView(int state, View view) {
        stateViews[state] = view;
        notifyDataSetChanged();
    }

    private boolean stateShown() {
        return moreState != MORE_NONE && stateViews[moreState] != null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + (stateShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - headers.size();
        if (p < 0) return HEADER_TYPE + position;
        if (p < data.size()) return getViewType(p);
        return FOOTER_TYPE + p - data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView extra = null;
        if (viewType >= HEADER_TYPE && viewType - HEADER_TYPE < headers.size()) {
            extra = headers.get(viewType - HEADER_TYPE);
        } else if (viewType >= FOOTER_TYPE && viewType < HEADER_TYPE) {
            extra = stateFooter;
        }
        if (extra != null) {
            View view = extra.onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (mItemClickListener != null && position >= 0 && position < data.size()) {
                mItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.owner = this;
        int p = position - headers.size();
        if (p < 0) {
            headers.get(position).onBindView(holder.itemView);
        } else if (p < data.size()) {
            holder.setData(data.get(p));
        } else {
            stateFooter.onBindView(holder.itemView);
        }
    }

    private class StateFooter implements ItemView {
        @Override
        public View onCreateView(ViewGroup parent) {
            return new FrameLayout(parent.getContext());
        }

        @Override
        public void onBindView(View view) {
            FrameLayout box = (FrameLayout) view;
            View shown = stateViews[moreState];
            // Moves the shared state view into this footer box and detaches it from any earlier
            // holder first, because a view can have only one parent.
            if (shown.getParent() != box) {
                if (shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
                box.removeAllViews();
                if (shown.getLayoutParams() == null) {
                    shown.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                box.addView(shown);
            }
            if (moreState == MORE_LOADING) {
                shown.setOnClickListener(v -> {
                    if (moreListener != null) moreListener.onMoreClick();
                });
                final OnMoreListener listener = moreListener;
                if (listener != null && !moreAsked) {
                    moreAsked = true;
                    box.post(listener::onMoreShow);
                }
            }
        }
    }
}
