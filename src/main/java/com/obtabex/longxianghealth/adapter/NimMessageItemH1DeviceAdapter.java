/*
 * Shows the readings of an H1 device message as a list with one name and value row per item. The
 * adapter always builds the same holder type. Each holder binds its two text views through
 * ButterKnife and fills them in setData. setData turns an item's numeric type code into a fixed
 * label and hides the whole row content for codes it does not know.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.nim.session.entity.H1DeviceDataBean;

public class NimMessageItemH1DeviceAdapter extends EasyRecyclerAdapter<H1DeviceDataBean.H1Item> {


    public NimMessageItemH1DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NimMessageItemH1DeviceAdapterViewHolder(parent);
    }

    /**
     * One row per reading; it is recycled across items, so setData must reset every view property
     * it changes.
     */
    class NimMessageItemH1DeviceAdapterViewHolder extends BaseViewHolder<H1DeviceDataBean.H1Item> {
        @BindView(R.id.nim_message_item_h1device_name)
        TextView tvName;
        @BindView(R.id.nim_message_item_h1device_value)
        TextView tvValue;


        public NimMessageItemH1DeviceAdapterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_nim_message_item_h1device);
            // Binding must follow super, which inflates the row layout into itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(H1DeviceDataBean.H1Item data) {
            super.setData(data);
            // A null item leaves the holder showing whatever the previous item put there.
            if (data != null) {
                // a recycled holder may have been hidden for an unknown type
                tvName.setVisibility(View.VISIBLE);
                tvValue.setVisibility(View.VISIBLE);
                // Codes 1 through 10 each select one fixed label text; for example, type 3 sets
                // the third label and keeps both views visible.
                switch (data.getType()) {
                    case 1:
                        tvName.setText("空腹血糖");
                        break;
                    case 2:
                        tvName.setText("身高");
                        break;
                    case 3:
                        tvName.setText("收缩压");
                        break;
                    case 4:
                        tvName.setText("舒张压");
                        break;
                    case 5:
                        tvName.setText("体温");
                        break;
                    case 6:
                        tvName.setText("体重");
                        break;
                    case 7:
                        tvName.setText("心电");
                        break;
                    case 8:
                        tvName.setText("血氧");
                        break;
                    case 9:
                        tvName.setText("腰围");
                        break;
                    case 10:
                        tvName.setText("心率");
                        break;
                    // Any other code, such as 0 or 11, hides both the label and the value, so the
                    // row shows nothing.
                    default:
                        tvName.setVisibility(View.GONE);
                        tvValue.setVisibility(View.GONE);
                        break;
                }
                // The value is written for every type, including hidden ones, so the text is
                // already current if a later bind makes the views visible.
                tvValue.setText(data.getValue());
            }
        }
    }

}
