/*
 * Shows doctor dynamics as a timeline of item_dynamics rows, each with year, month, title and the
 * connector lines above and below a dot. getViewType sorts rows by position into top, normal and
 * bottom. Each holder recomputes that type from its data position when bound, to pick which lines
 * to show. All three types share one holder and layout.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DynamicsBean;

/**
 * Timeline of doctor dynamics; first and last items hide the outer connector line.
 */
public class DynamicsAdapter extends EasyRecyclerAdapter<DynamicsBean.DoctorDynamicBean> {

    /**
     * These types only decide connector visibility in setData; they do not choose different
     * layouts.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    public DynamicsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same holder; the types take effect only
        // in setData.
        return new ReceivingAddressViewHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Position 0 is checked first, so a one-item list is TOP, not BOTTOM. With 3 items the
        // types are TOP, NORMAL, BOTTOM; with 2 items they are TOP, BOTTOM.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == getAllData().size() - 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_NORMAL;
        }
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<DynamicsBean.DoctorDynamicBean> {

        @BindView(R.id.line_month)
        TextView lineMonth;
        @BindView(R.id.line_year)
        TextView lineYear;
        @BindView(R.id.line_top)
        TextView lineTop;
        @BindView(R.id.line_dot)
        ImageView lineDot;
        @BindView(R.id.line_bottom)
        TextView lineBottom;
        @BindView(R.id.item_order_content)
        TextView content;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dynamics);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DynamicsBean.DoctorDynamicBean data) {
            super.setData(data);

            // Every case sets both lineTop and lineBottom, because a recycled holder may still
            // carry the visibility of a row it showed before.
            switch (getViewType(getDataPosition())) {
                case TYPE_TOP:
                    // When getCount is 1 or less, the TOP row is also the last row, so its lower
                    // line is hidden as well. With two or more items, the lower line stays visible
                    // to join the next row.
                    lineBottom.setVisibility(getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
                    lineTop.setVisibility(View.INVISIBLE);
                    break;
                case TYPE_NORMAL:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                    break;
                case TYPE_BOTTOM:
                    lineTop.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.INVISIBLE);
                    break;
            }

            lineYear.setText(data.getYears());
            lineMonth.setText(data.getMonth());
            content.setText(data.getDynamic_title());
        }
    }

}
