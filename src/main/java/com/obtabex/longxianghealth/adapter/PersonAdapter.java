/*
 * Lists people in rows that work in one of two modes fixed at construction. When type is 0 the
 * rows are view-only: they may show a first-check button, whose clicks go to OnHandlerListener
 * with the row's data position. For any other type each row shows a choose icon. The chosen state
 * is stored in each PersonBean's choose flag, so selectAll, isSelectAll and chooseDatas all read
 * or write the beans themselves. crowd decides whether a row's detail line shows sign time or an
 * ID number, and the two modes pair its values with those lines the opposite way round.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.utils.IdcardValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends EasyRecyclerAdapter<PersonBean> {
    /**
     * Optional; when unset, first-check clicks are ignored.
     */
    private OnHandlerListener onHandlerListener;
    /**
     * 0 selects view-only rows, and any other value selects rows with a choose icon.
     */
    private int type;
    /**
     * Picks between the sign-time line and the ID-number line, with a meaning that depends on
     * type.
     */
    private int crowd;

    public PersonAdapter(Context context, int type,int crowd) {
        super(context);
        this.type = type;
        this.crowd = crowd;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * Sets the flag on every loaded item, then redraws all rows, because rows read the flag only
     * in setData.
     */
    public void selectAll(boolean chooseAll) {
        for (PersonBean data : getAllData()) {
            data.setChoose(chooseAll);
        }
        notifyDataSetChanged();
    }

    /**
     * An empty or null list counts as not all selected. For example, three items with one unchosen
     * return false, and three chosen items return true.
     */
    public boolean isSelectAll() {
        if (getAllData() != null && getAllData().size() > 0) {
            for (PersonBean data : getAllData()) {
                if (!data.isChoose()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new list of the chosen items in adapter order, or an empty list when none are
     * chosen.
     */
    public List<PersonBean> chooseDatas() {
        List<PersonBean> personBeans = new ArrayList<>();
        for (PersonBean data : getAllData()) {
            if (data.isChoose()) {
                personBeans.add(data);
            }
        }
        return personBeans;
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<PersonBean> {

        @BindView(R.id.item_hospitalDoctor_head)
        CircleImageView head;
        @BindView(R.id.item_hospitalDoctor_name)
        TextView name;
        @BindView(R.id.item_hospitalDoctor_iv_choose)
        ImageView ivChoose;
        @BindView(R.id.item_hospitalDoctor_tv_firstCheck)
        TextView tvFirstCheck;
        @BindView(R.id.item_hospitalDoctor_simpleInfo)
        TextView simpleInfo;
        @BindView(R.id.item_hospitalDoctor_signTime)
        TextView signTime;
        @BindView(R.id.item_hospitalDoctor_liveAddress)
        TextView liveAddress;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_push_people);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PersonBean data) {
            super.setData(data);
            // An empty image URL skips loading and shows the default head.
            if (!TextUtils.isEmpty(data.getImgurl())){
                ImageLoadTool.picassoLoad(getContext(),
                        head,
                        data.getImgurl(),
                        R.mipmap.ic_default_head);
            } else {
                head.setImageResource(R.mipmap.ic_default_head);
            }

            name.setText(data.getName());
            // Gender label, age and phone are joined with four spaces; for example, sex "1" uses
            // the label for code 1, and a null sex gives an empty label.
            simpleInfo.setText(getGenderName(data.getSex()) + "    " + data.getAge() + "    " + data.getPhone());
            liveAddress.setText("现住址：" + data.getPerson_live_address());
            // View-only mode: the choose icon is hidden, and crowd 0 shows the formatted ID number
            // without a first-check button.
            if (type == 0) {
                ivChoose.setVisibility(View.GONE);
                if (crowd == 0){
                    signTime.setText("证件号：" + HUtil.idCardFormat(data.getIdcard()));
                    tvFirstCheck.setVisibility(View.GONE);
                }else {
                    // For any other crowd the sign time is shown, and the first-check button
                    // appears only when the current user's functions allow signing a first check.
                    signTime.setText("签约时间：" + data.getSigntime());
                    //判断可否预检
                    if (!UserManager.getInstance().getFunction().isCanSignFirstCheck()) {
                        //无权限
                        tvFirstCheck.setVisibility(View.GONE);
                    } else {
                        tvFirstCheck.setVisibility(View.VISIBLE);
                        // Only the exact string "1" selects the orange style; any other value,
                        // null included, selects the accent style.
                        if (TextUtils.equals("1", data.getIsfirstcheck())) {
                            tvFirstCheck.setBackgroundResource(R.drawable.shape_btn_orange_hollow);
                            tvFirstCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOrange));
                        } else {
                            tvFirstCheck.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                            tvFirstCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        }
                    }
                }


            } else {
                //选择
                ivChoose.setVisibility(View.VISIBLE);
                // The icon mirrors the bean's choose flag, which selectAll changes before
                // redrawing.
                if (data.isChoose()) {
                    ivChoose.setImageResource(R.mipmap.ic_choose_selected);
                } else {
                    ivChoose.setImageResource(R.mipmap.ic_choose_normal);
                }
                // In selection mode crowd 0 shows the sign time, while any other crowd shows the
                // ID number passed through encryptIdCard.
                if(crowd ==0){
                    signTime.setText("签约时间：" + data.getSigntime());
                }else {
                    signTime.setText("证件号：" + IdcardValidatorUtil.encryptIdCard(data.getIdcard()));
                }
            }

        }

        /**
         * Reports the data position of the tapped row rather than its position in the adapter.
         */
        @OnClick(R.id.item_hospitalDoctor_tv_firstCheck)
        public void onViewClicked() {
            if (onHandlerListener != null) {
                onHandlerListener.onFirstCheck(getDataPosition());
            }
        }
    }

    /**
     * Codes "0", "1" and "2" map to three fixed labels, and null or any other code returns an
     * empty string; the null guard is needed because switching on a null String throws.
     */
    public static String getGenderName(String gender) {
        String genderName = "";
        switch (gender == null ? "" : gender) {
            case "0":
                genderName = "未知";
                break;
            case "1":
                genderName = "男";
                break;
            case "2":
                genderName = "女";
                break;

        }
        return genderName;
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Implemented by the screen that owns the list to react to a first-check tap at a data
     * position.
     */
    public interface OnHandlerListener {
        void onFirstCheck(int position);
    }
}
