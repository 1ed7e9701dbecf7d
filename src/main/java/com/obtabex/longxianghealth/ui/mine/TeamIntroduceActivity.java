/*
 * Shows one care team's name, jurisdiction, description and member list. initData reads the user's
 * org id and the team_id extra that TeamListActivity puts on its intent. initView builds the
 * member list and sends the request, and the reload listener repeats it with the same ids. The
 * presenter answers through setTeamIntroduction and the loading callbacks, which use the inherited
 * isFirst flag to decide whether the LoadingLayout covers the screen.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.DoctorDesc1Adapter;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;

/**
 * 描述：团队介绍
 */
public class TeamIntroduceActivity extends BaseMvpActivity<MineContract.TeamIntroductionView, MinePresenterContract.TeamIntroductionPresenter> implements MineContract.TeamIntroductionView {

    @BindView(R.id.teamIntroduce_tv_name)
    TextView tvName;
    @BindView(R.id.teamIntroduce_tv_area)
    TextView tvArea;
    @BindView(R.id.teamIntroduce_tv_desc)
    TextView tvDesc;
    @BindView(R.id.teamIntroduce_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    private String teamId;
    private String orgId;
    private DoctorDesc1Adapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_introduce;
    }

    @Override
    protected void initData() {
        // Both ids must be set here, before initView sends the first request with them; a missing
        // extra leaves teamId null.
        orgId = UserManager.getInstance().getUser().getOrg_id();
        teamId = getIntent().getStringExtra("team_id");
    }

    @Override
    protected void initView() {
        recyclerDoctor.setLayoutManager(new LinearLayoutManager(context));
        // The divider uses the border color and is 0.5 dp thick, inset 16 dp on the left and 0 on
        // the right. Both sizes are converted to pixels for the current density.
        recyclerDoctor.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), 0));
        // The adapter is kept in a field because setTeamIntroduction refills it on each answer.
        recyclerDoctor.setAdapter(adapter = new DoctorDesc1Adapter(context));
        presenter.getTeamIntroduction(orgId, teamId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTeamIntroduction(orgId, teamId);
            }
        });
    }


    @Override
    public MinePresenterContract.TeamIntroductionPresenter initPresenter() {
        return new MinePresenterContract.TeamIntroductionPresenter();
    }

    @Override
    public void setTeamIntroduction(TeamIntroductionBean data) {
        isFirst = false;
        tvName.setText(data.getTeamIntrInfo().getTeam_name());
        tvArea.setText(data.getTeamIntrInfo().getJurisdiction());
        tvDesc.setText(data.getTeamIntrInfo().getTeam_intr());
        // Clearing before addAll makes a reload replace the member rows instead of appending a
        // second copy.
        adapter.clear();
        adapter.addAll(data.getTeammember());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does a network failure switch the layout to status
        // No_Network.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // Only the first load shows Loading; there is no else branch, so later loads show no
        // indicator at all.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Every finished request resets the layout to status Success.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
