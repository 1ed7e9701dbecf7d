/*
 * Shows access items in a recycler list, one item_person_access row per
 * PersonAccessBean.ItemsBean. Each row shows the item's title and state name. Whether the item
 * carries a link decides the title colour and whether a trailing arrow appears.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.SystemUtils;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PersonAccessBean;

public class AccessAdapter extends EasyRecyclerAdapter<PersonAccessBean.ItemsBean> {

    public AccessAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccessViewHolder(parent);
    }

    class AccessViewHolder extends BaseViewHolder<PersonAccessBean.ItemsBean> {
        @BindView(R.id.itemAccess_tv_name)
        TextView tvName;
        @BindView(R.id.itemAccess_tv_state)
        TextView tvState;
        @BindView(R.id.itemAccess_iv_arrow)
        ImageView ivArrow;

        AccessViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_person_access);
            // Binding has to follow super, which inflates the layout that tvName, tvState and
            // ivArrow are looked up in.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PersonAccessBean.ItemsBean data) {
            super.setData(data);
            // TextUtils.isEmpty is true for both null and "". A non-empty link gives black text
            // and a visible arrow, while a null or "" link gives grey text and a hidden arrow.
            // Both branches set colour and visibility because a recycled holder may still show the
            // previous row's look.
            if (!TextUtils.isEmpty(data.getLinkurl()) && data.getLinkurl() != null) {
                tvName.setTextColor(SystemUtils.getColor(getContext(), R.color.colorTextBlack));
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(SystemUtils.getColor(getContext(), R.color.colorTextGray));
                ivArrow.setVisibility(View.GONE);
            }
            tvName.setText(data.getTitle());
            tvState.setText(data.getStatename());
        }
    }
}
