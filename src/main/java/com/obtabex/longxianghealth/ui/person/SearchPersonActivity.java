/*
 * Searches residents by the text in the search box and lists them page by page. Pressing Enter
 * asks the presenter for page 1, and setPersonList takes each result. For page 1 it clears the
 * list first. It then appends the items and either shows the end or registers a load-more listener
 * that asks for the next page. The page counter and the isFirst flag are shared by the requests,
 * the result handler and the loading callbacks, so together they decide which indicator appears.
 * Tapping a row opens PersonActivity for that resident.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.KeyboardUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.bean.PersonHomeBean;
import com.obtabex.longxianghealth.bean.PersonListBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

/**
 * 搜索居民列表
 */

public class SearchPersonActivity extends BaseMvpActivity<PersonContract.PersonHomeView, PersonPresenterContract.PersonHomePresenter> implements
        PersonContract.PersonHomeView {

    private PersonAdapter adapter;
    private boolean isIntention;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.person_et_search)
    EditText etSearch;

    @Override
    public PersonPresenterContract.PersonHomePresenter initPresenter() {
        return new PersonPresenterContract.PersonHomePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
        isIntention = getIntent().getBooleanExtra("isIntention", false);

    }

    @Override
    protected void initView() {
        titleBar.setNameText("搜索居民");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(
                R.color.colorAccent);
        // Draws a thin separator in the background colour, with 0.6dp converted to pixels for the
        // screen density.
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context,
                        0.6f)));
        // The adapter is kept in a field because the click listener and setPersonList both read
        // and fill it.
        easyRecyclerView.setAdapter(adapter = new PersonAdapter(context, 0, 0));
        KeyboardUtil.openKeyboard(context, etSearch);

    }

    @Override
    protected void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the search box triggers the search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Resetting page to 1 inside the call makes a new search replace the old
                    // results instead of appending to them.
                    presenter.searchOrgReside(HUtil.ValueOf(etSearch), page = 1);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("empi", adapter.getItem(position).getEmpi());
                // A resident counts as intention when signstate is neither "1" nor "2". For
                // example, "0" or null gives true, while "1" gives false; TextUtils.equals accepts
                // null.
                intent.putExtra("isIntention", !TextUtils.equals(adapter.getItem(position).getSignstate(), "1") && !TextUtils.equals
                        (adapter.getItem(position).getSignstate(), "2"));
                backHelper.forward(intent);
            }
        });

    }

    @Override
    public void setData(PersonHomeBean data) {

    }

    @Override
    public void setPersonList(PersonListBean data) {
        // Once data has arrived, showLoading and noNetWork no longer use the full-screen progress
        // and error views.
        isFirst = false;
        final int total = data.getTotal();
        if (page <= 1) {adapter.clear();}
        // Pages are taken as ten items each. With a total of 25, page 2 covers 20, so more is
        // loaded; page 3 covers 30, so the end is shown.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((PersonBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Pre-increments page, so each time the footer shows it requests the next page
                    // with the current search text.
                    presenter.searchOrgReside(HUtil.ValueOf(etSearch), ++page);
                }
            });
        }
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
        easyRecyclerView.setRefreshing(false);

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only when nothing has loaded yet; later failures keep
        // the results already shown.
        if (isFirst) {easyRecyclerView.showError();}
    }
}
