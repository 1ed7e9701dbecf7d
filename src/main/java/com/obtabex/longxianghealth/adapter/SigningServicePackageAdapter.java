/*
 * Lists an organisation's service packages for signing and lets the user choose packages and
 * expand each one's items. Choice and expansion are stored on the beans through setChoose and
 * setVisible, so they survive row recycling, and setData redraws from them. getChooseData then
 * reads the choices back from all adapter data. Taps on the row or on a nested item go to one
 * optional listener with the data position, while the holder handles taps on the choose icon and
 * the outer layout itself.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.UIHelper;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;
import com.obtabex.longxianghealth.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SigningServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    public SigningServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Returns a new list of every bean whose choose flag is set, in adapter order. The list is
     * empty when nothing is chosen, and adding to or removing from it leaves the adapter's data as
     * it was.
     */
    public List<OrgAllPackageBean.PackagesBean> getChooseData() {
        List<OrgAllPackageBean.PackagesBean> chooseList = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean bean : getAllData()) {
            if (bean.isChoose()) chooseList.add(bean);
        }
        return chooseList;
    }

    class ViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {

        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_tv_buyType)
        TextView tvBuyType;
        @BindView(R.id.item_servicePackage_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_servicePackage_listView_sub)
        ListViewForScrollView listViewSub;
        @BindView(R.id.item_servicePackage_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_servicePackage_iv_choose)
        ImageView ivChoose;
        @BindView(R.id.item_servicePackage_linear_sub)
        LinearLayout linearSub;
        @BindView(R.id.item_servicePackage_linear)
        LinearLayout linear;

        /**
         * Replaced with a new sub-adapter on every setData; onViewClicked fills whichever instance
         * the last bind created.
         */
        SigningServicePackageSubAdapter subAdapter;
        /**
         * The bean last bound here; onViewClicked reads and flips its flags, so taps act on the
         * current row's bean.
         */
        private OrgAllPackageBean.PackagesBean data;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_signing_service_package);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);

            this.data = data;
            tvName.setText(data.getPackage_name());
            tvPrice.setText("￥" + data.getPrice());

            // getIs_inval drives the badge: "0" or an empty string hides it, "1" shows the owned
            // label in the accent colour, and any other value shows the expiring-soon label in
            // orange.
            if (TextUtils.equals("0", data.getIs_inval()) || TextUtils.equals("", data.getIs_inval())) {
                tvBuyType.setVisibility(View.GONE);
            } else {
                tvBuyType.setVisibility(View.VISIBLE);
                tvBuyType.setText(TextUtils.equals("1", data.getIs_inval()) ? "已拥有" : "即将失效");
                tvBuyType.setTextColor(TextUtils.equals("1", data.getIs_inval()) ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.colorOrange));
            }

            listViewSub.setAdapter(subAdapter = new SigningServicePackageSubAdapter(getContext()));
            linearSub.setVisibility(View.GONE);
            // Expansion comes from the bean's visible flag; when it is set, the new sub-adapter is
            // filled and the up arrow is shown.
            if (!data.isVisible()) {
                linearSub.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            } else {
                subAdapter.clear();
                subAdapter.addAll(data.getItems());
                linearSub.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.ic_jiantou_top);
            }
            // The choose icon is hidden only for an empty getIs_inval; otherwise its image follows
            // the bean's choose flag.
            if (TextUtils.equals(data.getIs_inval(), "")) {
                ivChoose.setVisibility(View.GONE);
            } else {
                ivChoose.setVisibility(View.VISIBLE);
                ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            }
            // Row taps and nested item taps both report this holder's data position to the
            // listener, which may be null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onHandlerListener) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
            listViewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    LogUtil.e("listViewSub==>onClick");
                    if (null != onHandlerListener) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }

        @OnClick({R.id.item_servicePackage_linear, R.id.item_servicePackage_iv_choose})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_servicePackage_iv_choose:
                    // A package whose getIs_inval is "1" cannot be chosen, so a toast is shown and
                    // the flag stays as it was. Any other value toggles the flag.
                    if (TextUtils.equals("1", data.getIs_inval())) {
                        UIHelper.toastMessage(getContext(), "此服务包还未失效,暂时无法选择");
                        return;
                    }
                    // The icon is picked from the old flag before it flips: false shows the
                    // selected image, and then the flag becomes true.
                    ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_normal : R.mipmap.ic_choose_selected);
                    data.setChoose(!data.isChoose());
                    break;
                case R.id.item_servicePackage_linear:
                    LogUtil.e("onViewClicked当前位置==============》 " + getDataPosition());
                    // The toggle follows the section's current visibility, and the new state is
                    // written to the bean so the next setData redraws it the same way.
                    if (linearSub.getVisibility() == View.VISIBLE) {
                        data.setVisible(false);
                        linearSub.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                    } else {
                        // Refilled on every expand so the section lists the bound bean's items.
                        subAdapter.clear();
                        subAdapter.addAll(data.getItems());
                        data.setVisible(true);
                        linearSub.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                    }
                    break;
            }
        }
    }

    /**
     * One callback serves both row taps and nested item taps.
     */
    public interface OnHandlerListener {
        void onClick(int position);
    }

    private SigningServicePackageAdapter.OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(SigningServicePackageAdapter.OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
