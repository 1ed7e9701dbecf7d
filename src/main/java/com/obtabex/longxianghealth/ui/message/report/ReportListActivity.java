/*
 * Shows a paged list of report items in an EasyRecyclerView. It fetches page 1 on start, on
 * pull-to-refresh, after a claim succeeds and when a child screen returns result code 1024, and
 * fetches the next page when the adapter's load-more footer shows. The presenter answers through
 * setReportList, which resets or appends the adapter and decides from the total count whether more
 * pages exist, treating each page as 10 items. The inherited page and isFirst fields are shared by
 * these callbacks: every reload assigns page = 1 before the request, and isFirst picks which
 * loading display showLoading uses.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.ReportAdapter;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.iview.MessageContract;
import com.obtabex.longxianghealth.presenter.MessagePresenterContract;
import com.obtabex.longxianghealth.widget.HSelector;

public class ReportListActivity extends BaseMvpActivity<MessageContract.ReportView, MessagePresenterContract.ReportPresenter> implements MessageContract.ReportView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private ReportAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("报告解析");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);

        // Separates items with a 10 dp gap in the background colour.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ReportAdapter(context));
        // page is set to 1 in the same expression, so the later setReportList treats the answer as
        // a reload and clears the adapter.
        presenter.getReportList(page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getReportList(page = 1);
            }
        });
        adapter.setOnHandlerListener(new ReportAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, ReportDetailsActivity.class);
                // The row id travels as the "id" extra; onActivityResult reloads on result code
                // 1024 whatever the request code was.
                intent.putExtra("id", adapter.getItem(position).getRow_id());
                backHelper.forward(intent, 0);
            }

            @Override
            public void onReportTask(final int position) {
                HSelector.choose(context, "您确认要领取该任务吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        // Row id, empi and own_site are read from the adapter when the dialog is
                        // confirmed, not when it opened, so position must still point at the same
                        // item at that moment.
                        presenter.addMission(adapter.getItem(position).getRow_id(),
                                adapter.getItem(position).getEmpi(),
                                adapter.getItem(position).getOwn_site());
                        // Uses the base class's showLoading rather than the override below, whose
                        // checks are tied to the list's refresh state.
                        ReportListActivity.super.showLoading();
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1024 == resultCode) {
            presenter.getReportList(page = 1);
        }
    }

    @Override
    public void setReportList(ReportListBean data) {
        // From here on showLoading uses the swipe spinner instead of the full progress view, and
        // noNetWork no longer shows the error view.
        isFirst = false;
        int total = data.getTotal();
        // A page of 1 or less means a reload, so the old items are dropped before the new ones are
        // added.
        if (page <= 1) adapter.clear();
        // Example: a total of 23 leaves more pages after page 1 (23 > 10) and page 2 (23 > 20),
        // then stops at page 3 (23 <= 30); a total of 0 stops at page 1.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getParsingList());
            adapter.addAll((ReportListBean.ParsingListBean[]) null);
        } else {
            adapter.addAll(data.getParsingList());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Pre-increments page so the request and the setReportList that answers it
                    // both see the new page number.
                    presenter.getReportList(++page);
                }
            });
        }
    }

    @Override
    public void setReportDetails(ReportDetailsBean data) {

    }

    @Override
    public void addMissionSuccess() {
        presenter.getReportList(page = 1);
        showMessage("任务领取至待办");
    }

    @Override
    public MessagePresenterContract.ReportPresenter initPresenter() {
        return new MessagePresenterContract.ReportPresenter();
    }

    @Override
    public void showLoading() {
        // Before the first list arrives the whole list area shows progress. Later only a page-1
        // load that is not already refreshing turns on the swipe spinner, so load-more requests
        // show nothing here.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only when nothing has loaded yet; later failures keep
        // the items already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
