/*
 * Shows person labels as tags in a FlowLayout, each with a name and a delete icon. The list passed
 * to the constructor is shared with the TagAdapter base. add and remove change that list and then
 * call notifyDataChanged so the layout redraws. Tapping a tag's name or its delete icon only
 * reports that tag's position to the listener; actual removal happens only if the caller then
 * calls remove.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.PersonInfoBean;

import java.util.List;

public class PersonTagAdapter extends TagAdapter<PersonInfoBean.LabelBean> {
    private Context context;
    private FlowLayout flowLayout;
    /**
     * Same list object handed to the base class, so edits here are the data the tags are drawn
     * from.
     */
    private List<PersonInfoBean.LabelBean> datas;
    private OnHandlerListener onHandlerListener;
    /**
     * The list must be mutable, because add and remove change it in place.
     */
    public PersonTagAdapter(Context context, FlowLayout flowLayout, List<PersonInfoBean.LabelBean> labelBeans) {
        super(labelBeans);
        this.context = context;
        this.flowLayout = flowLayout;
        this.datas = labelBeans;
    }

    public void add(PersonInfoBean.LabelBean  label){
        datas.add(label);
        notifyDataChanged();
    }

    /**
     * The position must be within the current list size, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position){
        datas.remove(position);
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, PersonInfoBean.LabelBean  label) {
        // The view is inflated against the flow layout for its layout params but not attached,
        // since the tag layout adds the returned view itself.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag, flowLayout, false);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(label.getLabel_name());
        ImageView imageView = view.findViewById(R.id.iv_delete);
        // Both click handlers capture the position this view was built for and do not remove
        // anything on their own.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandlerListener != null) {
                    onHandlerListener.onRemove(position);
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandlerListener != null) {
                    onHandlerListener.onClick(position);
                }
            }
        });
        return view;
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * onRemove reports a delete-icon tap and onClick reports a name tap, each with the tag's
     * position.
     */
    public interface OnHandlerListener {
        void onRemove(int position);
        void onClick(int position);
    }
}
