/*
 * Lists questionnaires, one row per SiteQuestionnaireBean.ItemsBean showing its name and a detail
 * button. The detail listener is attached once per holder and reports getDataPosition() at tap
 * time, so it stays correct after rows are recycled or items shift. The row itself has no click
 * handling. OnHandlerListener may be set after items are shown because the field is read on each
 * tap, and taps are dropped while it is null.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.SiteQuestionnaireBean;

/**
 * Questionnaires of the site: the name, and a "详情" button reported to the handler.
 */
public class SiteQuestionnaireAdapter extends EasyRecyclerAdapter<SiteQuestionnaireBean.ItemsBean> {

    private OnHandlerListener onHandlerListener;

    public SiteQuestionnaireAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionnaireViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClickDetail(int position);
    }

    class QuestionnaireViewHolder extends BaseViewHolder<SiteQuestionnaireBean.ItemsBean> {
        TextView tvName;

        QuestionnaireViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_site_questionnaire);
            tvName = itemView.findViewById(R.id.itemSiteQuestionnaire_tv_name);
            itemView.findViewById(R.id.itemSiteQuestionnaire_tv_detail).setOnClickListener(v -> {
                if (onHandlerListener != null) onHandlerListener.onClickDetail(getDataPosition());
            });
        }

        @Override
        public void setData(SiteQuestionnaireBean.ItemsBean data) {
            super.setData(data);
            tvName.setText(data.getName());
        }
    }
}
