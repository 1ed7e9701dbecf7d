/*
 * Turns a list of CrowdBean into removable tags for a FlowLayout. add and remove change the list
 * given to the constructor and then call notifyDataChanged. getView inflates one tag per item
 * showing its crowd name. Taps on a tag's delete icon or name go to the OnHandlerListener with the
 * tag's position. A delete tap only reports the position; the item leaves the list only through
 * remove.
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
import com.obtabex.longxianghealth.bean.CrowdBean;

import java.util.List;

public class CrowdTagAdapter extends TagAdapter<CrowdBean> {

    /**
     * The same list object is handed to super, so edits made here are what the tag adapter sees.
     */
    private List<CrowdBean> datas;
    private Context context;
    private FlowLayout flowLayout;
    private OnHandlerListener onHandlerListener;

    public CrowdTagAdapter(Context context, FlowLayout flowLayout, List<CrowdBean> datas) {
        super(datas);
        this.context = context;
        this.flowLayout = flowLayout;
        this.datas = datas;
    }

    public void add(CrowdBean crowd) {
        datas.add(crowd);
        notifyDataChanged();
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. Later items shift down
        // one index, so the notify that follows matters.
        datas.remove(position);
        notifyDataChanged();
    }

    public List<CrowdBean> getSelectedData() {
        // Returns the adapter's own list, not a copy, so every current tag is in it and changes
        // through it reach the adapter.
        return datas;
    }

    @Override
    public View getView(FlowLayout parent, final int position, CrowdBean crowd) {
        // Inflates against the flowLayout from the constructor, not the parent argument, without
        // attaching. The cast needs item_tag's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_tag, flowLayout, false);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(crowd.getCrowdname());

        ImageView imageView = view.findViewById(R.id.iv_delete);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onHandlerListener != null) {
                    // position is fixed when this view is built, so it stays correct only while
                    // the tags match the list. With no listener set, taps do nothing.
                    onHandlerListener.onRemove(position);
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public interface OnHandlerListener {
        void onRemove(int position);

        void onClick(int position);
    }
}
