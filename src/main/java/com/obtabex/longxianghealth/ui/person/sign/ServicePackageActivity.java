/*
 * Lists the service packages of the logged-in user's organisation and returns the ones picked.
 * initView requests the list through presenter.personOrgAllPackage, and swipe-to-refresh repeats
 * that request with the same org id. The result arrives in setServicePackage, which marks the
 * packages whose ids were passed in as chosen before refilling the adapter. The submit button
 * returns the adapter's chosen items under the "packages" extra with result code 1024.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.adapter.SigningServicePackageAdapter;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.io.Serializable;
import java.util.List;

public class ServicePackageActivity extends BaseMvpActivity<PersonContract.SelectServicePackageView, PersonPresenterContract.SelectServicePackagePresenter>
        implements PersonContract.SelectServicePackageView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.service_btn_submit)
    TextView tvSubmit;
    private SigningServicePackageAdapter adapter;

    /**
     * Ids that the caller already chose; null or empty when the extra was not passed, in which
     * case nothing is pre-marked.
     */
    private String[] selectedPackagesId;
    private String orgId;

    @Override
    public PersonPresenterContract.SelectServicePackagePresenter initPresenter() {
        return new PersonPresenterContract.SelectServicePackagePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_package_list;
    }

    @Override
    protected void initData() {
        orgId = UserManager.getInstance().getUser().getOrg_id();
        selectedPackagesId = getIntent().getStringArrayExtra("selectedPackagesId");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("服务包");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new SigningServicePackageAdapter(context));
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText("选择");
        presenter.personOrgAllPackage(orgId);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.personOrgAllPackage(orgId);
            }
        });
    }

    @Override
    public void setServicePackage(OrgAllPackageBean data) {
        List<OrgAllPackageBean.PackagesBean> packages = data.getPackages();
        // Every package is compared against every passed id. For example, ids {"a","c"} against
        // packages a, b, c mark a and c as chosen and leave b untouched; a duplicate id only sets
        // true again.
        if(selectedPackagesId != null && selectedPackagesId.length > 0){
            for (OrgAllPackageBean.PackagesBean packagesBean : packages) {
                for (String selectedPackagesId : this.selectedPackagesId) {
                    if(TextUtils.equals(selectedPackagesId,packagesBean.getPackage_id())){
                        packagesBean.setChoose(true);
                    }
                }
            }
        }
        // After the first result, showLoading no longer shows the full progress view, so later
        // refreshes show only the swipe indicator, which hideLoading stops.
        isFirst = false;
        // Clearing first makes a refresh replace the list rather than append to it.
        adapter.clear();
        adapter.addAll(data.getPackages());
    }

    @OnClick(R.id.service_btn_submit)
    public void onViewClicked() {
        // With no package chosen, the screen shows a prompt and stays open.
        if(adapter.getChooseData().size() <= 0){
            showMessage("请选择服务包");
            return;
        }
        // The launching intent is reused as the result, so its original extras, selectedPackagesId
        // included, go back along with "packages".
        Intent intent = getIntent();
        intent.putExtra("packages", (Serializable) adapter.getChooseData());
        setResult(1024, intent);
        backHelper.backward();
    }

    @Override
    public void showLoading() {
        // The progress view appears only before the first list has loaded.
        if (easyRecyclerView != null && isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        if (easyRecyclerView != null)
            easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        if (easyRecyclerView != null)
            easyRecyclerView.showError();
    }

}
