/*
 * Shows head images of the doctors in a push detail, one ImageView per
 * PushDetailsBean.PushListDoctorsBean.ItemBean, in the order the items are held. setData chooses
 * between setting the bundled default head directly and a remote load through
 * ImageLoadTool.picassoLoad. The same default resource is passed to the loader.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PushDetailsBean;

/**
 * Head images of a push's recipients, in a horizontal row.
 */
public class PushPeopleHeadAdapter extends EasyRecyclerAdapter<PushDetailsBean.PushListDoctorsBean.ItemBean> {

    public PushPeopleHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(parent);
    }

    class HeadViewHolder extends BaseViewHolder<PushDetailsBean.PushListDoctorsBean.ItemBean> {
        ImageView ivHead;

        HeadViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_push_people_head);
            ivHead = itemView.findViewById(R.id.itemPushPeopleHead_iv_head);
        }

        @Override
        public void setData(PushDetailsBean.PushListDoctorsBean.ItemBean data) {
            super.setData(data);
            // TextUtils.isEmpty is true for both null and "", so neither value reaches the loader.
            // Setting the default directly also replaces any image left from the row's previous
            // item.
            if (TextUtils.isEmpty(data.getImg())) {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            } else {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            }
        }
    }
}
