/*
 * Lists the signed service packages, one row per PackagesBean, each with a collapsible nested list
 * of its items. Each holder creates one sub-adapter when it is built and reuses it across binds.
 * setData refills that sub-adapter and resets the row to collapsed, and taps on the name or the
 * more icon toggle the nested section.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.SignInfoBean;
import com.obtabex.longxianghealth.widget.ListViewForScrollView;

public class ServicePackageAdapter extends EasyRecyclerAdapter<SignInfoBean.PackagesBean> {

    public ServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SignInfoBean.PackagesBean> {

        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_tv_buyType)
        TextView tvBuyType;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;
        @BindView(R.id.item_servicePackage_linear_sub)
        LinearLayout linearSub;
        @BindView(R.id.item_servicePackage_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_servicePackage_tv_endTime)
        TextView tvEndTime;

        /**
         * Created once per holder in the constructor and refilled on each bind, so it shows the
         * items of the bean that was bound last.
         */
        ServicePackageSubAdapter subAdapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_package);
            ButterKnife.bind(this, itemView);
            listViewSub.setAdapter(subAdapter = new ServicePackageSubAdapter(getContext()));
        }

        @Override
        public void setData(SignInfoBean.PackagesBean data) {
            super.setData(data);

            tvName.setText(data.getPackage_name());
            // The price is prefixed with the yuan sign as it stands; a null price prints as
            // "null".
            tvPrice.setText("￥"+ data.getPrice());
            tvEndTime.setText("到期时间："+ data.getQgre_expi_time());
            // The buy-type badge is always hidden in this list, and a reused holder starts folded.
            tvBuyType.setVisibility(View.GONE);
            linearSub.setVisibility(View.GONE);
            ivMore.setImageResource(R.mipmap.ic_right);
            // Clearing first keeps items from a previously bound bean out of a recycled row; a
            // null item list leaves the nested list empty.
            subAdapter.clear();
            if (null!= data.getItems()) {
                subAdapter.addAll(data.getItems());
            }
        }

        @OnClick({R.id.item_servicePackage_iv_more, R.id.item_servicePackage_tv_name})
        public void onViewClicked(View view) {
            // Both ids run the same toggle: a visible section is hidden and shows the right arrow,
            // and a hidden section is shown with the down arrow. This state lives only in the
            // views, so the next setData folds the row again.
            switch (view.getId()) {
                case R.id.item_servicePackage_iv_more:
                case R.id.item_servicePackage_tv_name:
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_right);
                    } else {
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    }
                    break;
            }
        }
    }
}
