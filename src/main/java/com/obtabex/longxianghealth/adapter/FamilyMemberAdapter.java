/*
 * Renders each family member as a row with name, gender and age, relation and two action buttons,
 * and turns taps into position callbacks on one optional listener. The listener is read when a row
 * is bound and again when a tap happens. setOnHandlerListener does not rebind rows, so set it
 * before items are added; rows bound earlier keep their old button state until they are bound
 * again.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.FamilyBean;

/**
 * Family members with their relation to the householder. With a handler set, the relation, "查看"
 * and "删除" report the row; without one (the pick list of HSelector) the buttons are hidden.
 */
public class FamilyMemberAdapter extends EasyRecyclerAdapter<FamilyBean.MemberFamilyBean> {

    /**
     * Null puts the list in read-only mode; the holders check it when binding and when a tap
     * arrives.
     */
    private OnHandlerListener onHandlerListener;

    public FamilyMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FamilyMemberViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onModifyRelationship(int position);

        void onChangeMember(int position);

        void onDeleteMember(int position);
    }

    class FamilyMemberViewHolder extends BaseViewHolder<FamilyBean.MemberFamilyBean> {
        TextView tvName;
        TextView tvInfo;
        TextView tvRelation;
        TextView tvLook;
        TextView tvDelete;

        FamilyMemberViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_family_member);
            tvName = itemView.findViewById(R.id.itemFamilyMember_tv_name);
            tvInfo = itemView.findViewById(R.id.itemFamilyMember_tv_info);
            tvRelation = itemView.findViewById(R.id.itemFamilyMember_tv_relation);
            tvLook = itemView.findViewById(R.id.itemFamilyMember_tv_look);
            tvDelete = itemView.findViewById(R.id.itemFamilyMember_tv_delete);
            // Click listeners are attached once per holder and read getDataPosition at tap time,
            // so a recycled holder reports the row it currently shows, counted without the
            // adapter's headers.
            tvRelation.setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onModifyRelationship(getDataPosition());
            });
            tvLook.setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onChangeMember(getDataPosition());
            });
            tvDelete.setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onDeleteMember(getDataPosition());
            });
        }

        @Override
        public void setData(FamilyBean.MemberFamilyBean data) {
            super.setData(data);
            tvName.setText(data.getMember_name());
            // The four spaces separate the gender label from the age on one line.
            tvInfo.setText(PersonAdapter.getGenderName(data.getMember_sex()) + "    " + data.getMember_age());
            tvRelation.setText(data.getMember_relation());
            // Without a listener the relation text stays visible, but taps on it are turned off.
            tvRelation.setClickable(onHandlerListener != null);
            // GONE rather than INVISIBLE takes the buttons out of the layout instead of leaving
            // blank space.
            int visibility = onHandlerListener == null ? View.GONE : View.VISIBLE;
            tvLook.setVisibility(visibility);
            tvDelete.setVisibility(visibility);
        }
    }
}
