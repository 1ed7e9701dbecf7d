/*
 * Lists referral institutions fetched by the presenter and hands the one tapped back to the screen
 * that launched this one. initView sets up the list and asks the presenter for the data, and a
 * pull-to-refresh asks again. Each answer arrives in setOrg, which replaces the list contents.
 * Picking a row puts the item into the launching intent under "org", sets that intent as the
 * result with code 1024 and closes the screen. showLoading, hideLoading and noNetWork switch
 * between the first-load progress and error views and the swipe-refresh spinner.
 */
package com.obtabex.longxianghealth.ui.person;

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
import com.obtabex.longxianghealth.adapter.OrgListAdapter;
import com.obtabex.longxianghealth.bean.OrgBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.util.List;

public class OrgListActivity extends BaseMvpActivity<PersonContract.ReferralView, PersonPresenterContract.ReferralPresenter>
        implements PersonContract.ReferralView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private OrgListAdapter adapter;

    @Override
    public PersonPresenterContract.ReferralPresenter initPresenter() {
        return new PersonPresenterContract.ReferralPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("转诊机构");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is 0.6dp in the background colour, converted to pixels for the current
        // screen density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        easyRecyclerView.setAdapter(adapter = new OrgListAdapter(context));

        // First load; the result comes back through setOrg.
        presenter.getOrg();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrg();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = getIntent();
                // The incoming intent is reused as the result data. Callers match on result code
                // 1024.
                intent.putExtra("org", adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public void setOrg(List<OrgBean.ItemBean> data) {
        // Clearing before adding means a refresh replaces the rows instead of appending
        // duplicates; an empty result leaves the list empty.
        adapter.clear();
        adapter.addAll(data);
    }

    /**
     * Required by ReferralView, but this screen never starts a referral, so there is nothing to
     * handle.
     */
    @Override
    public void referralSuccess() {

    }

    @Override
    public void showLoading() {
        // On the first load, the full-screen progress view is shown. Later loads show the swipe
        // spinner only on page 1 and only if it is not already spinning, so a pull the user
        // started is not restarted.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner on every path, including after a first load that showed the
        // progress view instead.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only on the first load; later failures keep the rows
        // already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
