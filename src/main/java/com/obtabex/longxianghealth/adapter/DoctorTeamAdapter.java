/*
 * Lists doctor teams, one item_doctor_team row per DoctorTeamBean.TeamItemsBean. Each row shows
 * the team's name and its introduction text.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DoctorTeamBean;

public class DoctorTeamAdapter extends EasyRecyclerAdapter<DoctorTeamBean.TeamItemsBean> {

    public DoctorTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorTeamViewHolder(parent);
    }

    class DoctorTeamViewHolder extends BaseViewHolder<DoctorTeamBean.TeamItemsBean> {

        @BindView(R.id.item_doctorTeam_name)
        TextView tvName;
        @BindView(R.id.item_doctorTeam_info)
        TextView tvInfo;

        DoctorTeamViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_team);
            // Needs super to inflate item_doctor_team first, since the binding reads tvName and
            // tvInfo from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorTeamBean.TeamItemsBean data) {
            // Both texts are set on every bind, so recycled rows always show the current team.
            super.setData(data);
            tvName.setText(data.getTeam_name());
            tvInfo.setText(data.getTeam_intr());
        }
    }
}
