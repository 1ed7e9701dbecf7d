/*
 * Shows one resident's signing contract, chosen by the empi extra: both avatars and names, the
 * signing period, the days remaining and the service packages. initView requests the data and
 * setData fills the views. setData also shows the renewal reminder only when some package has
 * is_inval equal to "0". Tapping the reminder asks the presenter to notify the resident, and
 * remindResidentSignSuccess hides it again. The LoadingLayout shows loading and no-network states
 * only before the first data arrives, and its reload button repeats the request.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.ServicePackageAdapter;
import com.obtabex.longxianghealth.bean.SignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;

import java.util.List;

public class SignInfoActivity extends BaseMvpActivity<PersonContract.PersonSignInfoView, PersonPresenterContract.PersonSignInfoPresenter> implements PersonContract.PersonSignInfoView {

    private ServicePackageAdapter adapter;
    /**
     * Resident id taken from the intent and passed with every request; it is null if the extra was
     * not supplied.
     */
    private String empi;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.signInfo_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.signInfo_tv_userName)
    TextView tvUserName;
    @BindView(R.id.signInfo_iv_mineHead)
    CircleImageView ivMineHead;
    @BindView(R.id.signInfo_tv_mineName)
    TextView tvMineName;
    @BindView(R.id.signInfo_tv_signMemos)
    TextView tvSignMemos;
    @BindView(R.id.signInfo_tv_signTimed)
    TextView tvSignTimed;
    @BindView(R.id.signInfo_tv_hasTimed)
    TextView tvHasTimed;
    @BindView(R.id.signInfo_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.signInfo_nstedScrollView)
    NestedScrollView nstedScrollView;
    @BindView(R.id.signInfo_loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    public PersonPresenterContract.PersonSignInfoPresenter initPresenter() {
        return new PersonPresenterContract.PersonSignInfoPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_info;
    }

    @Override
    protected void initData() {
        empi = getIntent().getStringExtra("empi");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        recyclerView.setAdapter(adapter = new ServicePackageAdapter(context));
        // Kept hidden until setData has checked the packages, so the reminder never appears before
        // data.
        tvSignMemos.setVisibility(View.GONE);
        presenter.getPersonSignInfo(empi);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getPersonSignInfo(empi);
            }
        });
    }

    @OnClick(R.id.signInfo_tv_signMemos)
    public void onViewClicked() {
        presenter.remindResidentSign(empi);
    }

    @Override
    public void setData(SignInfoBean data) {
        isFirst = false;
        // The avatar is loaded only for a non-empty URL, with the default head image as the
        // placeholder.
        if (!TextUtils.isEmpty(data.getResi_avatar())) {
            ImageLoadTool.picassoLoad(context, ivUserHead, data.getResi_avatar(), R.mipmap.ic_default_head);
        }
        tvUserName.setText(data.getResi_name());
        if (!TextUtils.isEmpty(data.getDoctor_avatar())) {
            ImageLoadTool.picassoLoad(context, ivMineHead, data.getDoctor_avatar(), R.mipmap.ic_default_head);
        }
        tvMineName.setText(data.getDoctor_name());
        // Joins the start and end of the signing period with 至.
        tvSignTimed.setText(data.getSigning_start_time() + "至" + data.getSigning_end_time());
        tvHasTimed.setText("剩余：" + data.getRemaining_days() + "天");

        // Clearing first lets a reload replace the packages instead of adding to them; a null
        // package list leaves the list empty.
        adapter.clear();
        if (data.getPackages() != null) {
            adapter.addAll(data.getPackages());
        }
        tvSignMemos.setVisibility(isShowContuineSign(data.getPackages()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void remindResidentSignSuccess() {
        showMessage("提醒续签成功");
        tvSignMemos.setVisibility(View.GONE);
    }

    /**
     * Returns true at the first package whose is_inval is "0". For example, with values "1" and
     * "0" it stops at the second. A null list, an empty list or a list with no "0" gives false.
     */
    private boolean isShowContuineSign(List<SignInfoBean.PackagesBean> packages) {
        if (packages == null) {
            return false;
        }
        for (SignInfoBean.PackagesBean bean : packages) {
            if (TextUtils.equals("0", bean.getIs_inval())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full no-network page replaces the content only if nothing has loaded yet.
        if (isFirst) {loadingLayout.setStatus(LoadingLayout.No_Network);}
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Switches to the content state each time a request finishes.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
