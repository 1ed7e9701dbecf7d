/*
 * Shows MessageBean items in a recycler list, one row per item, each built from the item_message
 * layout. Each new holder gets its views through Butter Knife. setData then fills in the time,
 * title and intro text, the logo image, an action label chosen by message type and state, and the
 * unread marker.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.MessageBean;

public class SystemMessageAdapter extends EasyRecyclerAdapter<MessageBean.ItemsBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder class and layout.
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<MessageBean.ItemsBean> {
        @BindView(R.id.item_message_time)
        TextView time;
        @BindView(R.id.item_message_title)
        TextView title;
        @BindView(R.id.item_message_message)
        TextView message;
        @BindView(R.id.item_message_iv_logo)
        ImageView ivLogo;
        @BindView(R.id.item_message_tv_look)
        TextView tvLook;
        @BindView(R.id.item_message_content)
        LinearLayout messageContent;
        @BindView(R.id.item_message_unLook)
        ImageView unLook;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
            // Must run after super has inflated the row, because it reads itemView. It fills the
            // seven @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageBean.ItemsBean data) {
            super.setData(data);
            time.setText(data.getSendtime());
            title.setText(data.getTitle());
            message.setText(data.getIntro());
            // A null or empty image URL hides the logo, but the load call below still runs either
            // way.
            ivLogo.setVisibility(TextUtils.isEmpty(data.getImgurl()) ? View.GONE : View.VISIBLE);
            ImageLoadTool.load(getContext(), ivLogo, data.getImgurl(), R.drawable.ic_default_icon);
            // Types 1 and 3 both show "go and look". Any type other than 1, 2 or 3 leaves the
            // label text as it was before.
            switch (data.getType()) {
                case 1:
                    tvLook.setText("去看看");
                    break;
                case 2:
                    // For type 2 the label depends on state. State 4 shows "reviewed", and any
                    // other state, for example 2, shows "go review".
                    tvLook.setText(data.getState() == 4 ? "已评价" : "去评价");
                    break;
                case 3:
                    tvLook.setText("去看看");
                    break;
            }

            // unread marker
            unLook.setVisibility(data.getState()==2?View.VISIBLE:View.GONE);

        }
    }
}
