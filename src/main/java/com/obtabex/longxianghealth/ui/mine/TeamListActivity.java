/*
 * Lists the doctor teams in a pull-to-refresh list and works in two modes, chosen by the boolean
 * "from" extra. In the normal mode a tapped team opens TeamIntroduceActivity with its team_id.
 * When the screen is opened from signing, the tap returns that team's id and name as the activity
 * result and goes back. The inherited isFirst flag decides whether the progress and error views
 * replace the list: it holds for the initial load, is set again by each pull refresh and is
 * cleared by setTeamList.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.DoctorTeamAdapter;
import com.obtabex.longxianghealth.bean.DoctorTeamBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;
import com.obtabex.longxianghealth.ui.person.sign.SignSureActivity;

/**
 * 描述：我的团队
 */
public class TeamListActivity extends BaseMvpActivity<MineContract.TeamListView, MinePresenterContract.TeamListPresenter> implements MineContract.TeamListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    DoctorTeamAdapter adapter;
    private boolean isFromSign;//是否从签约选择团队跳转过来


    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void initData() {
        // A missing extra reads as false, so the screen defaults to the normal mode.
        isFromSign = getIntent().getBooleanExtra("from", false);
    }

    @Override
    protected void initView() {
        if (isFromSign) {
            titleBar.setNameText("选择团队");
        } else {
            titleBar.setNameText("我的团队");
        }
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new DoctorTeamAdapter(context));
        if (isFirst) {
            presenter.getDoctorTeamItems();
        }
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst before the request makes showLoading and noNetWork treat a
                // refresh like the initial load, so a refresh can show the progress or error view.
                isFirst = true;
                presenter.getDoctorTeamItems();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(isFromSign){
                    Intent intent = new Intent(activity,SignSureActivity.class);
                    // The result carries team_id and team_name with result code 1024, and
                    // backHelper.backward then leaves this screen.
                    intent.putExtra("team_id",adapter.getItem(position).getTeam_id());
                    intent.putExtra("team_name",adapter.getItem(position).getTeam_name());
                    setResult(1024, intent);
                    backHelper.backward();
                }else{
                    Intent intent = new Intent(activity, TeamIntroduceActivity.class);
                    // team_id is the extra that TeamIntroduceActivity.initData reads to request
                    // that team.
                    intent.putExtra("team_id", adapter.getItem(position).getTeam_id());
                    backHelper.forward(intent);
                }
            }
        });
    }

    @Override
    public MinePresenterContract.TeamListPresenter initPresenter() {
        return new MinePresenterContract.TeamListPresenter();
    }

    @Override
    public void setTeamList(DoctorTeamBean data) {
        isFirst = false;
        // A null bean, a null list or an empty list shows the empty view; the adapter is not
        // cleared in that case, so rows from an earlier load stay in it.
        if (data == null || data.getTeam_items() == null || data.getTeam_items().size() == 0) {
            easyRecyclerView.showEmpty();
        } else {
            adapter.clear();
            adapter.addAll(data.getTeam_items());
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void noNetWork() {
        // super.noNetWork is not called here, so the base class handling is skipped, and only the
        // error view, shown before a first success, reports the failure.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields once super.onCreate has set up the activity.
        ButterKnife.bind(this);
    }
}
