/*
 * Shows a message's images, each item a URL string loaded into one ImageView by
 * ImageLoadTool.picassoLoad, with a default drawable passed to the loader. The holder wires tap
 * and long-press once, when it is created, and reads getDataPosition() when the event fires, so
 * the reported position follows the item currently bound. The listener may be set or replaced at
 * any time, and events that arrive while it is null are dropped.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;

/**
 * Images of a push message, given as URLs; a tap and a long press report the image view and its
 * position.
 */
public class MessageImageAdapter extends EasyRecyclerAdapter<String> {

    private OnHandleListener onHandleListener;

    public MessageImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onClick(ImageView imageView, int position);

        void onLongClick(ImageView imageView, int position);
    }

    class ImageViewHolder extends BaseViewHolder<String> {
        ImageView ivImg;

        ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_image);
            ivImg = itemView.findViewById(R.id.itemImage_iv_img);
            ivImg.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onClick(ivImg, getDataPosition());
            });
            ivImg.setOnLongClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onLongClick(ivImg, getDataPosition());
                // Returning true consumes the long press, so the view's ordinary click listener
                // does not also fire for the same gesture.
                return true;
            });
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            ImageLoadTool.picassoLoad(getContext(), ivImg, data, R.drawable.ic_default_icon);
        }
    }
}
