/*
 * Binds division entries to one-line rows, with EasyRecyclerAdapter providing the paging footer.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DicionsBean;

/**
 * Divisions of one administrative level, one name per row.
 */
public class DicisionsAdapter extends EasyRecyclerAdapter<DicionsBean.CodingBean> {

    public DicisionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates item_dicisions and keeps a reference to the name view.
        return new DicisionsViewHolder(parent);
    }

    class DicisionsViewHolder extends BaseViewHolder<DicionsBean.CodingBean> {
        TextView tvName;

        DicisionsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dicisions);
            // The name view is found once per holder and reused on every bind.
            tvName = itemView.findViewById(R.id.itemDicisions_tv_name);
        }

        @Override
        public void setData(DicionsBean.CodingBean data) {
            super.setData(data);
            // Only the coding name reaches the row.
            tvName.setText(data.getCoding_name());
        }
    }
}
