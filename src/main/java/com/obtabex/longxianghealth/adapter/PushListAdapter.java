/*
 * Lists push messages, each row showing a title, creation time and intro, plus a horizontal strip
 * of up to six people heads taken from the item's details. Each holder creates its own inner head
 * adapter once and refills it on every bind. When there are more than six people, a "+N" label
 * shows how many were left out. A tap on any head in the strip is forwarded to the outer list's
 * item click listener with the row's data position, so the head's own position is not reported.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PushMessageBean;

public class PushListAdapter extends EasyRecyclerAdapter<PushMessageBean.ItemBean> {

    public PushListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<PushMessageBean.ItemBean> {
        @BindView(R.id.itemPush_tv_title)
        TextView tvTitle;
        @BindView(R.id.itemPush_tv_time)
        TextView tvTime;
        @BindView(R.id.itemPush_tv_content)
        TextView tvContent;
        @BindView(R.id.itemPush_recycler_people)
        RecyclerView recyclerPeople;
        @BindView(R.id.itemPush_tv_peopleMore)
        TextView tvPeopleMore;
        /**
         * Created once per holder and reused for every item bound to it.
         */
        private PushPeopleHeadAdapter adapter;
        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_push);
            ButterKnife.bind(this, itemView);

            // The layout manager and inner adapter are set once in the constructor, so each bind
            // only has to change the data.
            recyclerPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new PushPeopleHeadAdapter(getContext());
            recyclerPeople.setAdapter(adapter);
        }

        @Override
        public void setData(PushMessageBean.ItemBean data) {
            super.setData(data);
            // The holder is recycled, so the heads of the previous item must be cleared before new
            // ones are added.
            adapter.clear();
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getCreate_time());
            tvContent.setText(data.getMessage_intro());
            // Without details the strip is hidden and the overflow label text is blanked.
            if (data.getDetails() == null){
                recyclerPeople.setVisibility(View.GONE);
                tvPeopleMore.setText("");
            }else {
                recyclerPeople.setVisibility(View.VISIBLE);
                //只显示6个
                if (data.getDetails().size()>6){
                    for (int i = 0;i<6;i++){
                        adapter.add(data.getDetails().get(i));
                    }
                    tvPeopleMore.setVisibility(View.VISIBLE);
                    tvPeopleMore.setText("+"+(data.getDetails().size()-6));
                }else {
                    // Six or fewer details are all shown and the overflow label is hidden; an
                    // empty list leaves the strip visible with no heads.
                    adapter.addAll(data.getDetails());
                    tvPeopleMore.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind and ignores the inner position, so a head
                // tap acts like a tap on the whole row.
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(getDataPosition());
                        }
                    }
                });
            }

        }
    }

}
