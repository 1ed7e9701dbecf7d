/*
 * Lists the members of a doctor team, one item_doctor_desc_1 row per
 * TeamIntroductionBean.TeammemberBean. Binding a row shows the member's photo, name, introduction
 * and contractor number. The photo goes through ImageLoadTool when an image URL exists.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;

public class DoctorDesc1Adapter extends EasyRecyclerAdapter<TeamIntroductionBean.TeammemberBean> {

    public DoctorDesc1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * 医生团队介绍item
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<TeamIntroductionBean.TeammemberBean> {
        @BindView(R.id.itemDoctorDesc_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemDoctorDesc_tv_name)
        TextView tvName;
        @BindView(R.id.itemDoctorDesc_tv_signNumber)
        TextView tvSignNumber;
        @BindView(R.id.itemDoctorDesc_tv_desc)
        TextView tvDesc;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc_1);
            // Binds the four view fields from the row that super inflated, so it must run after
            // super.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TeamIntroductionBean.TeammemberBean data) {
            super.setData(data);
            // Loads the photo only when an image URL is present, else shows ic_default_head, which
            // the loader also gets as its placeholder.
            if (!TextUtils.isEmpty(data.getImg())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            } else {
                // Setting the default here also replaces any photo left from a recycled row.
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }

            // All three texts are set on every bind, so a reused row does not keep the earlier
            // member's values.
            tvName.setText(data.getDoctor_name());
            tvDesc.setText(data.getMember_introduction());
            tvSignNumber.setText(data.getNumber_contractors());
        }
    }
}
