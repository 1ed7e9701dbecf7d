/*
 * Lists pushed doctors as rows that each show a round head image and a name. The rows use the same
 * item_push_people layout and ids as PersonAdapter's rows. Every row is built by the one holder
 * type, which binds its views through ButterKnife and fills them in setData from the item's image
 * URL and name.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PushDetailsBean;

public class PushPeopleAdapter extends EasyRecyclerAdapter<PushDetailsBean.PushListDoctorsBean.ItemBean> {

    public PushPeopleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * Recycled across items, and setData always resets both the head and the name, so no earlier
     * content shows through.
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<PushDetailsBean.PushListDoctorsBean.ItemBean> {

        @BindView(R.id.item_hospitalDoctor_head)
        CircleImageView head;
        @BindView(R.id.item_hospitalDoctor_name)
        TextView name;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_push_people);
            // Binding must follow super, which inflates the row layout into itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PushDetailsBean.PushListDoctorsBean.ItemBean data) {
            super.setData(data);
            // An empty image URL skips loading and shows the default head.
            if (!TextUtils.isEmpty(data.getImg())){
                // The default head resource is passed as the placeholder used while the image URL
                // is loading.
                ImageLoadTool.picassoLoad(getContext(),
                        head,
                        data.getImg(),
                        R.mipmap.ic_default_head);
            } else {
                head.setImageResource(R.mipmap.ic_default_head);
            }

            // The name is set on every bind, whichever image branch ran.
            name.setText(data.getName());

        }
    }

}
