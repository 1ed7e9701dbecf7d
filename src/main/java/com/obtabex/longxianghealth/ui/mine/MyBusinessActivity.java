/*
 * Shows the signed-in member's card: avatar, name with a sex icon, address and a QR image.
 * initView sends the request, and the presenter answers through setBusiness and the loading
 * callbacks. The inherited isFirst flag links these callbacks: while it is true, the LoadingLayout
 * covers the screen with Loading or No_Network. setBusiness clears it, so later loads use the base
 * class indicator instead.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.BusinessCardBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;

/**
 * 描述：我的名片
 */
public class MyBusinessActivity extends BaseMvpActivity<MineContract.MyBusinessView, MinePresenterContract.MyBusinessPresenter> implements MineContract.MyBusinessView {

    @BindView(R.id.business_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.business_tv_name)
    TextView tvName;
    @BindView(R.id.business_tv_area)
    TextView tvArea;
    @BindView(R.id.business_iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.business_loadingLayout)
    LoadingLayout loadingLayout;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // initListener registers nothing, so this is the only request the class sends; nothing
        // here asks again after a No_Network status.
        presenter.getBusiness();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public MinePresenterContract.MyBusinessPresenter initPresenter() {
        return new MinePresenterContract.MyBusinessPresenter();
    }

    @Override
    public void setBusiness(BusinessCardBean businessCard) {
        // Cleared before the views are filled, so later showLoading and noNetWork calls leave the
        // displayed card in place.
        isFirst = false;
        // The avatar URL comes from member_relation; when it is empty or null the head keeps
        // whatever image it already shows.
        if (!TextUtils.isEmpty(businessCard.getMember_relation())) {
            ImageLoadTool.picassoLoad(context, ivHead, businessCard.getMember_relation(), R.mipmap.ic_default_head);
        }
        tvName.setText(businessCard.getMember_name());
        // Sex code "1" and "2" pick the boy or girl icon drawn beside the name; any other value,
        // null included, removes the compound drawables so no icon is shown.
        if (TextUtils.equals("1", businessCard.getMember_sex())) {//男
            HUtil.setTextViewDrawable(context, tvName, R.mipmap.ic_boy_big, 2, 10);
        } else if (TextUtils.equals("2", businessCard.getMember_sex())) {//女
            HUtil.setTextViewDrawable(context, tvName, R.mipmap.ic_girl_big, 2, 10);
        } else {//未知
            tvName.setCompoundDrawables(null, null, null, null);
        }

        tvArea.setText(businessCard.getAddress());
        // An empty QR URL skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(businessCard.getQr_code())) {
            ImageLoadTool.load(context, ivErweima, businessCard.getQr_code(), R.drawable.ic_default_icon);
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does a network failure switch the layout to status
        // No_Network.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses layout status Loading. Later loads use the base class indicator and leave
        // the content visible.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Every finished request resets the layout to status Success, whether or not it was the first.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
