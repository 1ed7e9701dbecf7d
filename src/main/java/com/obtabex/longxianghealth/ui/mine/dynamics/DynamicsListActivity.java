/*
 * Paged list of the user's own posts, with pull-to-refresh, load-more and a title-bar action that
 * opens the writing screen. Every request goes through presenter.getDynamicsList(page). Results
 * arrive in setDynamicsL, which clears the list on page 1 and appends otherwise. The shared page
 * and isFirst fields decide which loading and error views appear. Returning from the writing
 * screen with result code 1024 restarts from page 1.
 */
package com.obtabex.longxianghealth.ui.mine.dynamics;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.DynamicsAdapter;
import com.obtabex.longxianghealth.bean.DynamicsBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;
import com.obtabex.longxianghealth.ui.WebActivity;

public class DynamicsListActivity extends BaseMvpActivity<MineContract.DynamicsView, MinePresenterContract.DynamicsPresenter> implements MineContract.DynamicsView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView; initListener registers its click listener on it, so initView must run
     * first.
     */
    DynamicsAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setMenuVisible(View.VISIBLE);
        titleBar.setMenuText("写动态");
        titleBar.setMenuColor(R.color.colorAccent);
        titleBar.setNameText("我的动态");
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new DynamicsAdapter(context));
        // The first fetch starts here. Until setDynamicsL clears isFirst, showLoading and
        // noNetWork use the full-screen progress and error views.
        page = 1;
        presenter.getDynamicsList(page);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddDynamicsActivity.class, 0);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getDynamicsList(page);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the post's web page on the current service host; for example, id 42 gives
                // host + "/ResidentApp/DoctorDynamics/index?id=42".
                WebActivity.openWeb(activity, ServiceFactory.getHost() + "/ResidentApp/DoctorDynamics/index?id="+adapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024, set by AddDynamicsActivity after a successful post, triggers a
        // reload.
        if(resultCode==1024){
            page = 1;
            presenter.getDynamicsList(page);
        }
    }

    @Override
    public void setDynamicsL(DynamicsBean data) {
        isFirst=false;
        // Pages are taken as 10 items. With a total of 25, pages 1 and 2 keep load-more on (25 >
        // 10, 25 > 20), and page 3 ends it because 25 <= 30.
        int total=data.getTotal();
        if(page<=1){
            // Page 1, whether from the first load, a refresh or a return from posting, replaces
            // the list instead of appending to it.
            adapter.clear();
        }
        if(total<=(page*10)){
            adapter.showNoMore();
            adapter.addAll(data.getDoctorDynamic());
            adapter.addAll((DynamicsBean.DoctorDynamicBean[])null);
        }else{
            adapter.addAll(data.getDoctorDynamic());
            // The listener is registered again after every non-final page; when the footer shows,
            // it advances page and fetches the next one.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh=false;
                    page++;
                    presenter.getDynamicsList(page);
                }
            });
        }
    }

    @Override
    public void uploadImageSuccess(String uuid) {

    }

    @Override
    public void addSuccess() {

    }

    @Override
    public MinePresenterContract.DynamicsPresenter initPresenter() {
        return new MinePresenterContract.DynamicsPresenter();
    }

    @Override
    public void showLoading() {
        // Later loads turn the swipe spinner on only for page 1, and only if a pull has not
        // already started it; load-more pages show no spinner here.
        if(isFirst){
            easyRecyclerView.showProgress();
        }else{
            if(!easyRecyclerView.getSwipeToRefresh().isRefreshing()){
                if(page==1){
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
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
        // After the first successful load, a network failure keeps the existing list instead of
        // replacing it with the error view.
        if(isFirst) {
            easyRecyclerView.showError();
        }
    }
}
