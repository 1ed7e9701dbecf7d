/*
 * Lists organisation entries, one row per OrgBean.ItemBean that shows only its org_name. The
 * holder looks up its TextView once, when it is created, and setData only rewrites that view's
 * text, so each rebind reuses the same lookup.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.OrgBean;

/**
 * Referral organisations, one name per row.
 */
public class OrgListAdapter extends EasyRecyclerAdapter<OrgBean.ItemBean> {

    public OrgListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgViewHolder(parent);
    }

    class OrgViewHolder extends BaseViewHolder<OrgBean.ItemBean> {
        TextView tvName;

        OrgViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_org_list);
            tvName = itemView.findViewById(R.id.itemOrgList_tv_name);
        }

        @Override
        public void setData(OrgBean.ItemBean data) {
            super.setData(data);
            // The name is the only field of the item that the row shows.
            tvName.setText(data.getOrg_name());
        }
    }
}
