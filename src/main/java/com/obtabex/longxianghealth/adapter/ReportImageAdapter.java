/*
 * Shows the images of a report detail, loading the img value of each ReportDetailsBean.ImgdataBean
 * through ImageLoadTool.picassoLoad with a default drawable. Tap and long-press are wired once per
 * holder and pass the ImageView with getDataPosition(), read when the event fires, so a recycled
 * holder reports its current item. Events are ignored while no OnHandleListener is set, and the
 * listener can be replaced at any time because the field is read on each event.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;

/**
 * Images of a report; a tap and a long press report the image view and its position.
 */
public class ReportImageAdapter extends EasyRecyclerAdapter<ReportDetailsBean.ImgdataBean> {

    private OnHandleListener onHandleListener;

    public ReportImageAdapter(Context context) {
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

    class ImageViewHolder extends BaseViewHolder<ReportDetailsBean.ImgdataBean> {
        ImageView ivImg;

        ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_image);
            ivImg = itemView.findViewById(R.id.itemImage_iv_img);
            ivImg.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onClick(ivImg, getDataPosition());
            });
            ivImg.setOnLongClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onLongClick(ivImg, getDataPosition());
                // Consuming the long press stops the tap handler from also firing for the same
                // gesture.
                return true;
            });
        }

        @Override
        public void setData(ReportDetailsBean.ImgdataBean data) {
            super.setData(data);
            ImageLoadTool.picassoLoad(getContext(), ivImg, data.getImg(), R.drawable.ic_default_icon);
        }
    }
}
