/*
 * Shows a paged list of residents, either potential (type 0) or signed (any other type), with a
 * row of label tags above it for filtering. initView asks the presenter for labels. The
 * setPersonLable callback clears any filter, requests page 1 and rebuilds the tags. setPersonList
 * then fills the adapter and arms load-more for the next page. Tag taps, pull-to-refresh and
 * reload all lead back to page 1, and the fields page, chooseTagId and chooseTagType carry the
 * current query between these calls. Row taps and menu buttons forward to detail, first-check,
 * push and search screens, passing the type or isIntention flag.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.obtabex.longxianghealth.ui.person.sign.FirstCHeckActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonListActivity extends BaseMvpActivity<PersonContract.PersonListView, PersonPresenterContract.PersonListPresenter>
        implements PersonContract.PersonListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.personList_fluidLayout)
    FluidLayout fluidLayout;
    @BindView(R.id.personList_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.personList_submit)
    TextView personListSubmit;
    @BindView(R.id.personList_tv_search)
    TextView btnSearch;

    private PersonAdapter adapter;
    /**
     * 0 selects the potential-resident list and any other value the signed list; the title,
     * adapter, label request and the isIntention extras all depend on it.
     */
    private int type = 0;
    /**
     * Tag views in display order, rebuilt with each label load; resetTagTextStyle walks this list
     * so that at most one tag stays selected.
     */
    private List<TextView> tagList = new ArrayList<>();
    /**
     * An empty id means no label filter; it is sent with every list request, including load-more
     * pages.
     */
    private String chooseTagId = "";
    private String chooseTagType = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        titleBar.setNameText(type == 0 ? "潜在居民" : "已签约居民");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        // The adapter is kept in a field because initListener registers listeners on it, so
        // initListener depends on initView having run first.
        easyRecyclerView.setAdapter(adapter = new PersonAdapter(context, 0, type));
        // Labels are requested with type shifted by one, e.g. type 0 sends 1 and type 1 sends 2;
        // the list itself is only requested once setPersonLable receives the labels.
        presenter.getPersonLable(type + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the labels rather than the list, so a refresh also drops the
                // selected tag and restarts at page 1.
                presenter.getPersonLable(type + 1);
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                Intent intent = new Intent(context, PersonPushActivity.class);
                intent.putExtra("type", type);
                backHelper.forward(intent);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getPersonLable(type + 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("empi", adapter.getItem(position).getEmpi());
                // The flag is true only on the potential-resident list.
                intent.putExtra("isIntention", type == 0);
                backHelper.forward(intent);
            }
        });
        adapter.setOnHandlerListener(new PersonAdapter.OnHandlerListener() {
            @Override
            public void onFirstCheck(int position) {
                Intent intent = new Intent(context, FirstCHeckActivity.class);
                intent.putExtra("idcard", adapter.getItem(position).getIdcard());
                intent.putExtra("idtype", adapter.getItem(position).getIdtype());
                intent.putExtra("signid", adapter.getItem(position).getSnigid());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setPersonLable(List<PersonLableBean.LabelBean> data) {
        isFirst = false;
        // Every label reload restarts the list at page 1 with an empty keyword. The tags are
        // rebuilt unselected, so the filter is cleared too. This request is sent before the tag
        // views are rebuilt.
        chooseTagId = "";
        chooseTagType = "";
        presenter.getPersonList(chooseTagId, type, "", page = 1);
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
        fluidLayout.removeAllViews();
        tagList.clear();
        // A null label list hides the tag row, while an empty list leaves it visible with no tags.
        if (data == null)
            fluidLayout.setVisibility(View.GONE);
        else {
            fluidLayout.setVisibility(View.VISIBLE);
            for (PersonLableBean.LabelBean lable : data) {
                TextView textView = createTag(lable);
                fluidLayout.addView(textView, params);
                tagList.add(textView);
            }
        }
    }

    @Override
    public void setPersonList(PersonListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // A page-1 result replaces the current rows, and later pages are appended.
        if (page <= 1) adapter.clear();
        // pages hold 10 items each
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((PersonBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            // The listener is set again on each non-final page; it increments page before asking,
            // and it reuses the current tag id and type.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getPersonList(chooseTagId, type, chooseTagType, ++page);
                }
            });
        }
    }

    @Override
    public PersonPresenterContract.PersonListPresenter initPresenter() {
        return new PersonPresenterContract.PersonListPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view only replaces the list before any data has arrived; after that, earlier
        // rows stay on screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void showLoading() {
        // A full progress view shows only on the first load. Later page-1 loads show the swipe
        // spinner unless it is already spinning, and load-more pages (page > 1) show neither.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Marks the loading layout as successful and stops the swipe spinner; the null check
        // covers a recycler field that is not set.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
        if (easyRecyclerView != null)
            easyRecyclerView.setRefreshing(false);
    }

    /**
     * Builds a gray, hollow, single-line pill capped at 120dp wide, and stores the label bean as
     * the view's tag so the click handler and resetTagTextStyle can read it back.
     */
    private TextView createTag(final PersonLableBean.LabelBean lable) {
        TextView textView;
        if (lable == null)
            return null;
        textView = new TextView(context);
        textView.setText(lable.getTag_name());
        textView.setTag(lable);
        textView.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
        textView.setTextSize(11);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
        textView.setPadding(
                DisplayUtil.dip2px(context, 10),
                DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 10),
                DisplayUtil.dip2px(context, 5)
        );
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        final TextView finalTextView = textView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other tags are reset first, so this tap toggles only the tapped tag: an
                // unselected tag becomes the single selection, and a selected one clears the
                // filter.
                resetTagTextStyle(tagList, finalTextView);
                PersonLableBean.LabelBean lable = (PersonLableBean.LabelBean) finalTextView.getTag();
                if (!lable.isChoose()) {
                    lable.setChoose(true);
                    chooseTagId = lable.getLabel_id();
                    finalTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    finalTextView.setBackgroundResource(R.drawable.shape_btn_round_accent);
                } else {
                    lable.setChoose(false);
                    chooseTagId = "";
                    finalTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                    finalTextView.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
                }
                // Any tag tap restarts paging at 1, filtering by the chosen id and by the label's
                // type sent as a string; later pages keep both.
                chooseTagType = lable.getType() + "";
                presenter.getPersonList(chooseTagId, type, chooseTagType, page = 1);
            }
        });
        return textView;
    }

    /**
     * Views are compared by identity; the tapped view is skipped so the caller can toggle it from
     * its own current state.
     */
    private void resetTagTextStyle(List<TextView> tagList, TextView nowTv) {
        for (TextView tv : tagList) {
            if (nowTv != tv) {
                PersonLableBean.LabelBean lable = (PersonLableBean.LabelBean) tv.getTag();
                lable.setChoose(false);
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                tv.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
            }
        }
    }

    /**
     * The search screen receives only the list kind, not the current tag filter.
     */
    @OnClick(R.id.personList_tv_search)
    public void onViewClicked() {
        Intent intent = new Intent(activity, SearchPersonActivity.class);
        intent.putExtra("isIntention", type == 0);
        backHelper.forward(intent);
    }
}
