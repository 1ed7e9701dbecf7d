/*
 * Shows the resident list home screen: two counters, a list of residents and links to search, the
 * full lists, sign-up and a first-check form. After views and listeners are set up, the
 * presenter's getData() returns counts through setData(), which then asks searchResidents for page
 * 1, whose result arrives in setPersonList() and fills the adapter. Pull to refresh and an event
 * bus message of type 4 both restart that chain. Views are bound in onCreateView and unbound in
 * onDestroyView, while the event bus subscription lives from initData until onDestroy, so
 * callbacks can arrive while no views are bound.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.SystemUtils;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.PersonAdapter;
import com.obtabex.longxianghealth.bean.MessageEvent;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.bean.PersonHomeBean;
import com.obtabex.longxianghealth.bean.PersonListBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.ui.person.auth.AuthenticationByInputActivity;
import com.obtabex.longxianghealth.ui.person.sign.FirstCHeckActivity;
import com.obtabex.longxianghealth.widget.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own view for the presenter: the presenter calls back into setData, setPersonList and
 * hideLoading.
 */
public class PersonFragment extends BaseMvpFragment<PersonContract.PersonHomeView, PersonPresenterContract.PersonHomePresenter> implements PersonContract.PersonHomeView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.person_refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.person_tv_search)
    TextView tvSearch;
    @BindView(R.id.person_tv_belongsTitle)
    TextView tvBelongsTitle;
    @BindView(R.id.person_tv_belongsNumber)
    TextView tvBelongsNumber;
    @BindView(R.id.person_tv_intentionNumber)
    TextView tvIntentionNumber;
    @BindView(R.id.person_tv_intentionTitle)
    TextView tvIntentionTitle;
    @BindView(R.id.person_linear_belongs)
    LinearLayout linearBelongs;
    @BindView(R.id.person_linear_intention)
    LinearLayout linearIntention;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    /**
     * Created in initView and reused across refreshes; setPersonList clears and refills it rather
     * than replacing it.
     */
    private PersonAdapter adapter;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound fields.
     */
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initData() {
        // Must be balanced by the unregister in onDestroy, otherwise the bus keeps a reference to
        // this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        refreshLayout.setColorSchemeColors(SystemUtils.getColor(context, R.color.colorAccent));
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        easyRecyclerView.setLayoutManager(linearLayoutManager);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        // The adapter must exist before initListener attaches its item and handler listeners to
        // it.
        adapter = new PersonAdapter(context, 0, 1);
        easyRecyclerView.setAdapter(adapter);
        // Only the first view setup loads data; setData clears the flag so later view setups do
        // not request it again.
        if (isFirst) {
            presenter.getData();
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in hideLoading once the presenter finishes.
                presenter.getData();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, PersonActivity.class);
                // The empi of the tapped resident is passed under the key "empi" for
                // PersonActivity to read.
                intent.putExtra("empi", adapter.getItem(position).getEmpi());
                backHelper.forward(intent);
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // When signing is not enabled for the user's function settings, a message says the
                // feature is not available in this area and nothing opens.
                if (!UserManager.getInstance().getFunction().isCanSign()) {
                    showMessage("该区域未开通此功能");
                } else {
                    Intent intent = new Intent(context, AuthenticationByInputActivity.class);
                    // A new, empty sign-info bean is passed, so the authentication screen starts
                    // with no prefilled values.
                    intent.putExtra("signInfo", new DoctorSignInfoBean());
                    backHelper.forward(intent);
                }
            }
        });

        adapter.setOnHandlerListener(new PersonAdapter.OnHandlerListener() {
            @Override
            public void onFirstCheck(int position) {
                Intent intent = new Intent(context, FirstCHeckActivity.class);
                // The card number, its type and the sign id are copied from the tapped item; note
                // the sign id comes from getSnigid but is stored under "signid".
                intent.putExtra("idcard",adapter.getItem(position).getIdcard());
                intent.putExtra("idtype",adapter.getItem(position).getIdtype());
                intent.putExtra("signid",adapter.getItem(position).getSnigid());
                // Uses the two-argument forward with 0, unlike the other navigation calls here.
                backHelper.forward(intent,0);
            }
        });
    }

    @Override
    public void setData(PersonHomeBean data) {
        // Cleared before the view check, so even a response that arrives after the views are gone
        // marks the first load as done.
        isFirst = false;
        // A late response after onDestroyView finds the views unbound.
        if (tvBelongsNumber == null) {
            return;
        }
        easyRecyclerView.showRecycler();
        // Counts are shown with a 人 suffix; for example a sign count of 12 displays as "12人".
        tvBelongsNumber.setText(data.getSing_number() + "人");
        tvIntentionNumber.setText(data.getUnsigned()+"人");
        // Resets paging and requests page 1 with an empty query; the result is delivered to
        // setPersonList.
        page=1;
        presenter.searchResidents("",1);
    }

    @Override
    public void setPersonList(PersonListBean data) {
        isFirst = false;
        // Cleared first so old rows never stay next to a new result or after a missing one.
        adapter.clear();
        if (data != null && data.getItems() != null) {
            adapter.addAll(data.getItems());
        } else {
            // With no data or no items, the now-empty list is still brought into view.
            easyRecyclerView.showRecycler();
        }
    }

    @Override
    public PersonPresenterContract.PersonHomePresenter initPresenter() {
        return new PersonPresenterContract.PersonHomePresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guarded because the presenter may finish after onDestroyView has nulled the bound
        // layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    @OnClick({R.id.person_linear_belongs, R.id.person_linear_intention, R.id.person_tv_search})
    public void onViewClicked(View view) {
        // Built before the switch and reused by the two list cases, which differ only in the
        // "type" extra: 1 for the belongs row and 0 for the intention row.
        Intent intent = new Intent(context, PersonListActivity.class);
        switch (view.getId()) {
            case R.id.person_linear_belongs:
                intent.putExtra("type",1);
                backHelper.forward(intent);
                break;
            case R.id.person_linear_intention:
                intent.putExtra("type",0);
                backHelper.forward(intent);
                break;
            case R.id.person_tv_search:
                 // The search case replaces the intent with one for a different screen and carries
                 // no extras.
                 intent = new Intent(context, SearchPersonActivity.class);
                backHelper.forward(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Only type 4 triggers a reload; because the subscription outlives the views, the
        // resulting setData may find them unbound and return early.
        if (event.getType() == 4) {
            isRefresh = true;
            presenter.getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the root, so the @BindView fields are
        // set before initView runs against them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why setData and hideLoading check for null
        // before using them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, so events keep arriving while the view
        // is destroyed but the fragment still exists.
        EventBus.getDefault().unregister(this);
    }
}
