/*
 * Lists the packages picked for a signing, one row per OrgAllPackageBean.PackagesBean with its
 * name, price and validity period. Each row's detail and delete buttons are wired once, when the
 * holder is created, and pass getDataPosition(), read at tap time, to OnHandlerListener. Nothing
 * here changes the data, so the listener must act itself, for example by removing the item from
 * the adapter. Taps are dropped while no listener is set.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;

/**
 * Packages chosen for signing: name, price and validity, with detail and delete buttons.
 */
public class SignSurePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    private OnHandlerListener onHandlerListener;

    public SignSurePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClickDetail(int position);

        void onClickDelete(int position);
    }

    class PackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        TextView tvName;
        TextView tvPrice;
        TextView tvTime;

        PackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sign_sure_package);
            tvName = itemView.findViewById(R.id.itemSignSurePackage_tv_name);
            tvPrice = itemView.findViewById(R.id.itemSignSurePackage_tv_price);
            tvTime = itemView.findViewById(R.id.itemSignSurePackage_tv_time);
            // The two button views are not kept in fields: they only receive listeners, and their
            // content does not change with the bound item.
            itemView.findViewById(R.id.itemSignSurePackage_tv_detail).setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onClickDetail(getDataPosition());
            });
            itemView.findViewById(R.id.itemSignSurePackage_tv_delete).setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onClickDelete(getDataPosition());
            });
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            tvName.setText(data.getPackage_name());
            // The price is prefixed with a fullwidth yen sign and concatenated as returned, with
            // no formatting: a price of 300 gives "￥300".
            tvPrice.setText("￥" + data.getPrice());
            // The text reads "有效期：", then the effective time, " 至 " and the expiry time, each
            // joined exactly as its getter returns it.
            tvTime.setText("有效期：" + data.getAgre_effe_time() + " 至 " + data.getQgre_expi_time());
        }
    }
}
