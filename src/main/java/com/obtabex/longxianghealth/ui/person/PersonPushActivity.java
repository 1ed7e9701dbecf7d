/*
 * Shows a list of people, filterable by one label tag at a time, lets the user pick people one by
 * one or all at once, and sends the picks as JSON to AddPushActivity. Loading runs as a chain:
 * initView asks the presenter for labels, setPersonLable builds the tag row and asks for page 1,
 * and setPersonList fills the list, registering a load-more callback that asks for the next page.
 * Picks live in selectedPersonList, keyed by getEmpi, and outlive tag changes and page loads
 * because setPersonList re-marks matching rows. The fields page and isFirst come from the base
 * activity and are shared by every callback.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.bean.PersonLableBean;
import com.obtabex.longxianghealth.bean.PersonListBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 人群推送
 */
public class PersonPushActivity extends BaseMvpActivity<PersonContract.PersonListView, PersonPresenterContract.PersonListPresenter> implements PersonContract.PersonListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.personList_fluidLayout)
    FluidLayout fluidLayout;
    @BindView(R.id.personList_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.personList_submit)
    TextView tvsubmit;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.personList_tv_search)
    TextView btnSearch;
    private PersonAdapter adapter;
    /**
     * Read from the "type" intent extra; list requests and the adapter get it unchanged, while
     * label requests send type + 1.
     */
    private int type = 0;
    /**
     * Mirrors the tag views now inside fluidLayout, in the same order, so a tag click can reset
     * all the others; rebuilt whenever labels arrive.
     */
    private List<TextView> tagList = new ArrayList<>();
    /**
     * Id of the chosen tag, set to "" when the chosen tag is clicked again; sent with every list
     * request, including load-more pages.
     */
    private String chooseTagId = "";
    /**
     * People picked across all pages and tag filters; this list, not the adapter's flags, is what
     * submit sends.
     */
    private List<PersonBean> selectedPersonList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        selectedPersonList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("推送");
        titleBar.setMenuText("全选");
        titleBar.setMenuVisible(View.INVISIBLE);
        tvsubmit.setVisibility(View.VISIBLE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));

        easyRecyclerView.setAdapter(adapter = new PersonAdapter(context, 1, type));
        btnSearch.setVisibility(View.GONE);
        // Starts the load chain: the list itself is requested only after the labels come back, in
        // setPersonLable.
        presenter.getPersonLable(type + 1);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                presenter.getPersonLable(type + 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Deselecting walks the stored picks backwards and removes every entry with the
                // same empi, so duplicates all go and removal never shifts an index still to be
                // visited.
                if (adapter.getItem(position).isChoose()) {
                    for (int i = selectedPersonList.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(adapter.getItem(position).getEmpi(), selectedPersonList.get(i).getEmpi())) {
                            selectedPersonList.remove(selectedPersonList.get(i));
                        }
                    }
                    adapter.getItem(position).setChoose(false);
                } else {
                    adapter.getItem(position).setChoose(true);
                    selectedPersonList.add(adapter.getItem(position));
                }
                titleBar.setMenuText(adapter.isSelectAll() ? "取消" : "全选");
                adapter.notifyDataSetChanged();
            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Toggles the adapter's flags, then rebuilds the stored picks: select-all replaces
                // them with adapter.chooseDatas(), and deselect-all clears every stored pick,
                // including picks from rows that are not loaded now.
                adapter.selectAll(!adapter.isSelectAll());
                titleBar.setMenuText(adapter.isSelectAll() ? "取消" : "全选");
                if (adapter.isSelectAll()) {
                    selectedPersonList = adapter.chooseDatas();
                } else {
                    selectedPersonList.clear();
                }
            }
        });
    }

    @Override
    public PersonPresenterContract.PersonListPresenter initPresenter() {
        return new PersonPresenterContract.PersonListPresenter();
    }

    @Override
    public void setPersonLable(List<PersonLableBean.LabelBean> data) {
        // Later no-network and loading calls then stop using the full-page loading states.
        isFirst = false;
        // Page 1 is requested before the tags are built, using whatever chooseTagId already holds.
        presenter.getPersonList(chooseTagId, type, "", page = 1);
        FluidLayout.LayoutParams tvParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
        // The views and tagList are cleared together so the tag click handler resets exactly the
        // tags on screen.
        fluidLayout.removeAllViews();
        tagList.clear();
        // With null labels the tag row is hidden, but the list request above has already gone out.
        if (data == null) {
            hideLoading();
            fluidLayout.setVisibility(View.GONE);
        } else {
            for (PersonLableBean.LabelBean lable : data) {
                TextView tv = createTag(lable);
                fluidLayout.addView(tv, tvParams);
                tagList.add(tv);
            }
        }
    }

    @Override
    public void setPersonList(PersonListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 replaces the list; later pages are appended.
        if (page <= 1) {
            adapter.clear();
        }

        // Re-marks incoming rows that are already picked, so picks survive refiltering; if A and B
        // are picked and the page holds B and C, only B arrives chosen.
        for (int i = 0; i < selectedPersonList.size(); i++) {
            for (int j = 0; j < data.getItems().size(); j++) {
                if (TextUtils.equals(selectedPersonList.get(i).getEmpi(), data.getItems().get(j).getEmpi())) {
                    data.getItems().get(j).setChoose(true);
                }
            }
        }

        titleBar.setMenuVisible(View.VISIBLE);
        // Assumes ten rows per page: with total 25, page 2 gives 25 <= 20, false, so load-more
        // stays on; page 3 gives 25 <= 30, so the list ends.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((PersonBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // page is raised before the request, so a failure must lower it again, which
                    // noNetWork does.
                    presenter.getPersonList(chooseTagId, type, "", ++page);
                }
            });
        }
        // Rows that arrive already chosen can make the whole list selected.
        titleBar.setMenuText(adapter.isSelectAll() ? "取消" : "全选");
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        } else if (page > 1) {
            // The failed page is asked for again on the next load-more.
            page--;
        }
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-page spinner, so later pages never cover rows already
        // shown.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    private TextView createTag(PersonLableBean.LabelBean lable) {
        // The label bean is stored as the view's tag; the click handler reads and flips its choose
        // flag there rather than in a separate map.
        if (lable == null) {
            return null;
        } else {
            TextView tv = new TextView(context);
            tv.setText(lable.getTag_name());
            tv.setTag(lable);
            tv.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
            tv.setTextSize(11);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
            tv.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Resetting the others first keeps at most one tag chosen; this tag's own flag
                    // is left alone so the check below can toggle it.
                    resetTagTextStyle(tagList, tv);
                    PersonLableBean.LabelBean lable = (PersonLableBean.LabelBean) tv.getTag();
                    if (!lable.isChoose()) {
                        lable.setChoose(true);
                        chooseTagId = lable.getLabel_id();
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.shape_btn_round_accent);
                    } else {
                        lable.setChoose(false);
                        chooseTagId = "";
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                        tv.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
                    }
                    // Any tag click, on or off, restarts the list at page 1 and sends the label's
                    // type as a string.
                    presenter.getPersonList(chooseTagId, type, lable.getType() + "", page = 1);
                }
            });
            return tv;
        }
    }

    private void resetTagTextStyle(List<TextView> tagList, TextView nowTv) {
        for (TextView tv : tagList) {
            if (nowTv != tv) {
                ((PersonLableBean.LabelBean) tv.getTag()).setChoose(false);
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                tv.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
            }
        }
    }

    @OnClick(R.id.personList_submit)
    public void onViewClicked() {
        // Both a null and an empty pick list stop here with the same message, so nothing empty is
        // forwarded.
        if (null == selectedPersonList) {
            showMessage("请选择推送人群");
            return;
        } else if (selectedPersonList.size() <= 0) {
            showMessage("请选择推送人群");
            return;
        }
        // The picks go to AddPushActivity as one JSON string under "persons".
        String persons = GsonUtils.toJson(selectedPersonList);
        Intent intent = new Intent(context, AddPushActivity.class);
        intent.putExtra("persons", persons);
        backHelper.forward(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick submit handler to the views of this
        // activity.
        ButterKnife.bind(this);
    }
}
