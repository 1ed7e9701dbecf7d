/*
 * Shows the push record list one page at a time and opens a message's details when it is tapped.
 * initView asks the presenter for the current page, and pull-to-refresh asks again from page 1.
 * setPushList clears the list on page 1 or lower, appends the items, and then either marks the end
 * or registers a load-more hook that asks for the next page. The end test assumes ten items per
 * page. The isFirst flag picks between full-page progress and error views and the swipe spinner.
 */
package com.obtabex.longxianghealth.ui.mine.push;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.PushListAdapter;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.PushMessageBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;

public class PushListActivity extends BaseMvpActivity<MineContract.PushView, MinePresenterContract.PushPresenter>
        implements MineContract.PushView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private PushListAdapter adapter;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("推送记录");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Rows are separated by a 10 dp gap in the background color.
        easyRecyclerView.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new PushListAdapter(context));
        // page is a base-class field; this first request uses whatever value it holds at that
        // point.
        presenter.getPushList(page);
    }

    @Override
    protected void initListener() {
        // The assignment inside the argument resets page to 1 before the request, so setPushList
        // clears the list when the answer arrives.
        easyRecyclerView.setRefreshListener(() -> presenter.getPushList(page = 1));
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(context, PushDetailsActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            backHelper.forward(intent);
        });
    }

    @Override
    public MinePresenterContract.PushPresenter initPresenter() {
        return new MinePresenterContract.PushPresenter();
    }

    @Override
    public void setPushList(PushMessageBean data) {
        // Once any data has arrived, later loads and failures stop using the full-page progress
        // and error views.
        isFirst = false;
        int total = data.getTotal();
        if (page <= 1) {
            adapter.clear();
        }
        // Example: with total 25, page 2 gives 25 <= 20, which is false, so more can load; page 3
        // gives 25 <= 30, so the end is shown.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItem());
            adapter.addAll((PushMessageBean.ItemBean[]) null);
        } else {
            adapter.addAll(data.getItem());
            // The hook is registered again on every response with more data; it marks the load as
            // not a refresh and asks for the following page.
            adapter.setOnMoreShowListener(() -> {
                isRefresh = false;
                presenter.getPushList(++page);
            });
        }
    }

    @Override
    public void setPushDetails(PushDetailsBean data) {

    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after each request, whatever its result.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only when nothing has loaded yet.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
