/*
 * Shows memo list items in one of three row layouts, chosen once per adapter by the type given to
 * the constructor. Type 1 gives reservation rows, 2 gives follow-up rows, and any other value
 * gives prescription-style rows. Each holder fills its views from a MemosListBean.ItemsBean in
 * setData. It reports user actions to one OnHandlerListener along with the item's data position.
 * Clicks are dropped while no listener is set. onClick and onAcceptReservate also carry the
 * adapter type, so one listener can serve several lists.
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
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.MemosListBean;

public class MemosAdapter extends EasyRecyclerAdapter<MemosListBean.ItemsBean> {

    /**
     * Row kind for the whole adapter; the constructor always overwrites the initial 1.
     * OnCreateViewHolder, PrescriptionViewHolder.setData and the click callbacks read it.
     */
    private int type = 1;
    /**
     * May stay null; every call site checks it first.
     */
    private OnHandlerListener onHandlerListener;

    public MemosAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * viewType is ignored, so every row of one adapter uses the same holder class. For example,
     * type 3, 4 or 5 falls to the default branch and gives PrescriptionViewHolder, whose text then
     * depends on that same type.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (type) {
            case 1:
                holder = new ReservationViewHolder(parent);
                break;
            case 2:
                holder = new AccessViewHolder(parent);
                break;
            default:
                holder = new PrescriptionViewHolder(parent);
                break;
        }
        return holder;
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * 居民预约申请
     */
    class ReservationViewHolder extends BaseViewHolder<MemosListBean.ItemsBean> {
        @BindView(R.id.itemDoctorDesc_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemDoctorDesc_tv_name)
        TextView tvName;
        @BindView(R.id.itemReservation_tv_status)
        TextView tvStatus;
        @BindView(R.id.itemReservation_tv_timeDesc)
        TextView tvTimeDesc;
        @BindView(R.id.itemReservation_tv_time)
        TextView tvTime;
        @BindView(R.id.itemReservation_tv_price)
        TextView tvPrice;
        @BindView(R.id.itemReservation_tv_address)
        TextView tvAddress;
        @BindView(R.id.itemReservation_btn_gary)
        TextView btnGary;
        @BindView(R.id.itemReservation_btn_blue)
        TextView btnBlue;
        @BindView(R.id.itemReservation_tv_type)
        TextView tvType;
        /**
         * Item from the last setData; onViewClicked reads its state to choose the blue button's
         * action.
         */
        MemosListBean.ItemsBean data;

        /**
         * ButterKnife.bind runs MemosAdapter$ReservationViewHolder_ViewBinding, which fills the
         * annotated fields and attaches click listeners.
         */
        public ReservationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_memos_reservation);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MemosListBean.ItemsBean data) {
            super.setData(data);
            this.data = data;

            // With an empty URL no load is made and the default head is shown.
            if (!TextUtils.isEmpty(data.getUserimgurl())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getUserimgurl(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }

            tvName.setText(data.getUsername());
            // Zero or more days shows a countdown, e.g. endday 3 gives "距离就诊还有 3 天". A negative
            // value shows the expired text. State 0 and states 2 to 4 hide this view below.
            if (data.getEndday() >= 0) {
                tvTimeDesc.setText("距离就诊还有 " + data.getEndday() + " 天");
            } else {
                tvTimeDesc.setText("已过期");
            }
            tvStatus.setText(data.getStatename());
            tvTime.setText(data.getReservetime());
            tvPrice.setText(data.getTitle());
            tvAddress.setText(data.getRemark());
            // The reservation kind comes from the item, not from the adapter type.
            tvType.setText(formatType(data.getReservetype()));

            // Holders are recycled, so each handled state sets every visibility and colour it
            // uses. A state outside 0 to 4 changes none of them, and the row keeps what the
            // previous item left.
            switch (data.getState()) {
                case 0:  //申请状态
                    btnBlue.setVisibility(View.VISIBLE);
                    btnGary.setVisibility(View.VISIBLE);
                    // Pending request: blue accepts, grey rejects, and the countdown is hidden.
                    btnBlue.setText("接受预约");
                    btnGary.setText("拒绝申请");
                    tvTimeDesc.setVisibility(View.GONE);
                    tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextRedLight));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOrange));
                    break;
                case 1:   //已预约状态
                    btnBlue.setVisibility(View.VISIBLE);
                    btnGary.setVisibility(View.GONE);
                    // Booked: only the blue button shows, relabelled to contact the resident, and
                    // the countdown appears.
                    btnBlue.setText("联系居民");
                    tvTimeDesc.setVisibility(View.VISIBLE);
                    tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextBlack));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    break;

                case 2:
                case 3:
                case 4:
                    btnBlue.setVisibility(View.GONE);
                    btnGary.setVisibility(View.GONE);
                    tvTimeDesc.setVisibility(View.GONE);
                    tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextBlack));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    break;

            }

            // Listeners are recreated on each bind, and getDataPosition is read at click time, so
            // the position matches the holder's current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(type, getDataPosition());
                    }
                }
            });

            // Replaces the debounced head listener from the binding, so head clicks go straight to
            // onSeePersonHomePage instead of through onViewClicked.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onSeePersonHomePage(getDataPosition());
                    }
                }
            });
        }

        @OnClick({R.id.itemReservation_btn_blue, R.id.itemReservation_btn_gary, R.id.itemDoctorDesc_iv_head})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemReservation_btn_blue:
                    // Only states 0 and 1 act; for any other state a blue click does nothing.
                    switch (data.getState()) {
                        case 0:  //申请状态(预约接受)
                            if (onHandlerListener != null) {
                                onHandlerListener.onAcceptReservate(type, getDataPosition());
                            }

                            break;
                        case 1:  //已预约状态(联系居民)
                            if (onHandlerListener != null) {
                                onHandlerListener.onCellPerson(getDataPosition());
                            }
                            break;


                    }

                    break;
                case R.id.itemReservation_btn_gary:  //拒绝申请
                    if (onHandlerListener != null) {
                        onHandlerListener.onDisagreeReservate(getDataPosition());
                    }
                    break;
                case R.id.itemDoctorDesc_iv_head:  //查看个人主页
                    if (onHandlerListener != null) {
                        onHandlerListener.onSeePersonHomePage(getDataPosition());
                    }
            }
        }
    }

    /**
     * Maps the item's reservetype 1 to 4 to a label, e.g. 3 gives "预约专家"; any other value gives
     * the unknown-type text. The parameter shadows the adapter's type field, so that field is not
     * read here.
     */
    private String formatType(int type) {
        String result = "未知类型";
        switch (type) {
            case 1:
                result = "预约就诊";
                break;
            case 2:
                result = "预约上门";
                break;
            case 3:
                result = "预约专家";
                break;
            case 4:
                result = "预约服务";
                break;
        }

        return result;
    }


    /**
     * 处方申请，签约信息等的ViewHolder
     */
    class PrescriptionViewHolder extends BaseViewHolder<MemosListBean.ItemsBean> {
        @BindView(R.id.itemPrescription_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemPrescription_tv_name)
        TextView tvName;
        @BindView(R.id.itemPrescription_tv_status)
        TextView tvStatus;
        @BindView(R.id.itemPrescription_tv_desc)
        TextView tvDesc;

        public PrescriptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_memos_prescription);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MemosListBean.ItemsBean  data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getUserimgurl())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getUserimgurl(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }

            tvName.setText(data.getUsername());
            tvStatus.setText(data.getStatename());

            // The text depends on the adapter type, not the item, and each of 3, 4 and 5 has a
            // fixed phrase. Other types leave tvDesc with whatever text it already held.
            switch (type) {
                case 3:
                    tvDesc.setText("申请了处方单");
                    break;
                case 4:
                    tvDesc.setText("发起了签约信息");
                    break;
                case 5:
                    tvDesc.setText("发起了报告解析");
                    break;
            }

            // Passes the adapter type so the listener knows which list the position belongs to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(type, getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Row for follow-up plans, created only when the adapter type is 2. It shows the plan title,
     * the days to the next follow-up, the latest record or a placeholder, and a write button whose
     * label and visibility follow the item.
     */
    class AccessViewHolder extends BaseViewHolder<MemosListBean.ItemsBean> {
        @BindView(R.id.itemAccess_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemAccess_tv_name)
        TextView tvName;
        @BindView(R.id.itemAccess_tv_status)
        TextView tvStatus;
        @BindView(R.id.itemAccess_tv_type)
        TextView tvType;
        @BindView(R.id.itemAccess_tv_record)
        TextView tvRecord;
        @BindView(R.id.itemAccess_btn_write)
        TextView itemAccessBtnWrite;
        @BindView(R.id.itemAccess_tv_timed)
        TextView tvTimed;

        MemosListBean.ItemsBean data;

        public AccessViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_memos_access);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MemosListBean.ItemsBean data) {
            super.setData(data);
            this.data = data;

            // The write button shows only for a non-empty link URL, with null counting as empty.
            if (!TextUtils.isEmpty(data.getLinkurl()) && data.getLinkurl() != null) {
                itemAccessBtnWrite.setVisibility(View.VISIBLE);
            } else {
                itemAccessBtnWrite.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getUserimgurl())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getUserimgurl(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }

            tvName.setText(data.getUsername());
            // States 0 and 1 both count as pending and label the button for filling in a record;
            // every other state counts as done and labels it for viewing the record.
            switch (data.getState()) {
                case 0:  //待执行
                case 1:
                    tvStatus.setText("待执行");
                    itemAccessBtnWrite.setText("填写随访单");
                    break;
                default:  //已执行
                    tvStatus.setText("已执行");
                    itemAccessBtnWrite.setText("查看随访记录");
                    break;
            }
            tvType.setText(data.getTitle());
            tvTimed.setVisibility(View.VISIBLE);
            // e.g. endday 5 shows "距随访：5天"; a negative count shows the adjusted-plan text instead
            // of a number.
            if (data.getEndday() >= 0) {
                tvTimed.setText("距随访：" + data.getEndday() + "天");
            } else {
                tvTimed.setText("计划已调整");
            }
            tvType.setText(data.getTitle());
            // An empty or null remark shows a no-record placeholder.
            if (TextUtils.isEmpty(data.getRemark())) {
                tvRecord.setText("暂无随访记录");
            } else {
                tvRecord.setText(data.getRemark());
            }

        }

        @OnClick({R.id.itemAccess_iv_head, R.id.itemAccess_btn_write})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemAccess_iv_head:
                    if (onHandlerListener != null) {
                        onHandlerListener.onSeePersonHomePage(getDataPosition());
                    }
                    break;

                // The write button reports through onAcceptReservate with type always 2 here,
                // which lets the listener tell it apart from accepting a reservation.
                case R.id.itemAccess_btn_write:  // 填写随访单
                    if (onHandlerListener != null) {
                        onHandlerListener.onAcceptReservate(type, getDataPosition());
                    }
                    break;
            }

        }
    }

    /**
     * Callbacks for row actions; each position is the holder's data position at click time, and
     * each row kind calls only some of them.
     */
    public interface OnHandlerListener {
        void onSeePersonHomePage(int position);  //查看个人主页

        void onAcceptReservate(int type, int position); //接受预约

        void onCellPerson(int position); //联系居民

        void onDisagreeReservate(int position); //拒绝申请

        void onClick(int type, int position);

        void onWriteAccess(int position);  //填写随访单
    }


}
