/*
 * Lists the service items of an appointment, one item_appointment_details_service row per
 * DetailitemsBean. Each row shows the item name, plus either a price or a price remark, chosen by
 * the item's isff value.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.AppointmentDetailsBean;

public class AppointmentDetailsItemAdapter extends EasyRecyclerAdapter<AppointmentDetailsBean.ReservateItemBean.DetailitemsBean> {

    public AppointmentDetailsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<AppointmentDetailsBean.ReservateItemBean.DetailitemsBean> {
        @BindView(R.id.itemService_tv_name)
        TextView tvName;
        @BindView(R.id.itemService_tv_price)
        TextView tvPrice;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_appointment_details_service);
            // Fills tvName and tvPrice from the row that super has just inflated.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AppointmentDetailsBean.ReservateItemBean.DetailitemsBean data) {
            super.setData(data);
            tvName.setText(data.getItem_name());
            // When isff is 1, the row shows the price after a ￥ sign; for example, a price of 30
            // gives "￥30". Any other isff value shows priceremark as it stands.
            tvPrice.setText(data.getIsff() == 1 ? "￥" + data.getPrice() : data.getPriceremark());

        }
    }
}
