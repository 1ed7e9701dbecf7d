/*
 * Shows one appointment's details and lets the user accept, reject or contact the resident,
 * depending on the task state. initData reads the "id" extra, and initView hides the remark row
 * and asks the presenter to load that id. The presenter answers through setData, which fills the
 * views and keeps taskDetails and details for later clicks. Accept and reject go back through the
 * presenter, and handleSuccess then reloads the same id. The inherited isFirst flag decides
 * whether loading and network states go to the full-screen LoadingLayout (first load only) or to
 * the base class.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.AppointmentDetailsBean;
import com.obtabex.longxianghealth.iview.MemosContract;
import com.obtabex.longxianghealth.presenter.MemosPresenterContract;
import com.obtabex.longxianghealth.widget.HSelector;

public class AppointmentDetailsActivity extends BaseMvpActivity<MemosContract.AppointmentDetailsView, MemosPresenterContract.AppointmentDetailsPresenter> implements MemosContract.AppointmentDetailsView {

    @BindView(R.id.itemDoctorDesc_iv_head)
    ImageView ivHead;
    @BindView(R.id.itemDoctorDesc_tv_name)
    TextView tvName;
    @BindView(R.id.itemReservation_tv_status)
    TextView tvStatus;
    @BindView(R.id.itemReservation_tv_timeDesc)
    TextView tvTimeDesc;
    @BindView(R.id.details_tv_price)
    TextView tvPrice;
    @BindView(R.id.details_tv_personName)
    TextView tvPersonName;
    @BindView(R.id.details_tv_personPhone)
    TextView tvPersonPhone;
    @BindView(R.id.details_tv_personTime)
    TextView tvPersonTime;
    @BindView(R.id.details_tv_personAddress)
    TextView tvPersonAddress;
    @BindView(R.id.itemReservation_tv_gary)
    TextView btnGary;
    @BindView(R.id.itemReservation_tv_blue)
    TextView btnBlue;
    @BindView(R.id.details_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.details_tv_remark)
    TextView tvRemark;
    @BindView(R.id.details_linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.details_tv_itemName)
    TextView tvItemName;
    @BindView(R.id.details_tv_itemPrice)
    TextView tvItemPrice;
    @BindView(R.id.details_linear_serviceInfo)
    LinearLayout linearServiceInfo;
    /**
     * Appointment id taken from the launching intent; every load, reload, accept and cancel call
     * passes this same value to the presenter.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_details;
    }

    @Override
    protected void initData() {
        // If the extra is absent this is null, and it is still passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The remark row starts hidden; setData shows it only when the loaded remark is non-empty.
        linearRemark.setVisibility(View.GONE);
        presenter.getData(id);
    }

    @Override
    protected void initListener() {
        // The retry button on the error or no-network screen repeats the same load as initView.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(id);
            }
        });
    }

    @OnClick({R.id.itemReservation_tv_gary, R.id.itemReservation_tv_blue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemReservation_tv_blue:
                // The blue button's action follows the task-item state, not the reservation state
                // shown in tvStatus. State 0 accepts with an optional remark, state 1 dials the
                // resident's r_mobile, and states 2 and 3 do nothing.
                switch (taskDetails.getState()) {
                    case 0:
                        HSelector.edit(context, "备注", new HSelector.TransparentDialogListener.OnEdit() {
                            @Override
                            public void onEdit(AlertDialog alertDialog, String edit) {
                                // An empty remark is accepted here, unlike the rejection reason
                                // below.
                                presenter.acceptTasksAgendaReservate(id, edit);
                                alertDialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        HUtil.call(context, details.getR_mobile());
                        break;
                    case 2:
                    case 3:
                        break;
                }
                break;
            case R.id.itemReservation_tv_gary:
                HSelector.edit(context, "请输入拒绝理由", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(AlertDialog alertDialog, String edit) {
                        // An empty rejection reason only shows a message and leaves the dialog
                        // open, so the cancel request is never sent without a reason.
                        if (TextUtils.isEmpty(edit)) {
                            showMessage("理由不能为空");
                        } else {
                            presenter.cancelTasksAgendaReservate(id, edit);
                            alertDialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Both fields stay null until the first setData, and they are replaced on every reload.
     */
    private AppointmentDetailsBean.TaskItemBean taskDetails;
    private AppointmentDetailsBean.ReservateItemBean details;

    @Override
    public void setData(AppointmentDetailsBean bean) {
        // Once data has arrived, later loads (for example the reload after accept or reject) use
        // the base class indicator instead of blanking the page with LoadingLayout.
        isFirst = false;
        taskDetails = bean.getTask_item();
        details = bean.getReservate_item();
        if (!TextUtils.isEmpty(details.getR_userimg())) {
            ImageLoadTool.picassoLoad(context, ivHead, details.getR_userimg(), R.mipmap.ic_default_head);
        }
        tvName.setText(details.getR_username());
        tvTimeDesc.setText(details.getEndday());
        // The status text comes from the reservation's state; for example, state 3 maps to "受理中"
        // through state2String.
        tvStatus.setText(state2String(details.getState()));
        // Without detail items the whole service panel is hidden, and tvPrice, which sits in that
        // panel, is left unset.
        if (bean.getReservate_item().getDetailitems() == null) {
            linearServiceInfo.setVisibility(View.GONE);
        } else {
            linearServiceInfo.setVisibility(View.VISIBLE);
            // When isff is 1 the numeric price gets a yuan suffix (price "50" gives "50元");
            // otherwise the free-text priceremark is shown as is.
            tvPrice.setText(details.getIsff() == 1 ? details.getPrice() + "元" : details.getPriceremark());
            tvItemName.setText(bean.getReservate_item().getDetailitems().getItem_name());
            // The same isff rule applies to the item, but with a "￥" prefix, so price "50" gives
            // "￥50".
            tvItemPrice.setText(bean.getReservate_item().getDetailitems().getIsff() == 1 ? "￥" + bean.getReservate_item().getDetailitems().getPrice() : bean.getReservate_item().getDetailitems().getPriceremark());
        }

        tvPersonAddress.setText(details.getAddress());
        tvPersonName.setText(details.getR_username());
        tvPersonPhone.setText(details.getT_mobile());
        tvPersonTime.setText(details.getR_time());
        if (TextUtils.isEmpty(bean.getReservate_item().getRemark())) {
            linearRemark.setVisibility(View.GONE);
        } else {
            linearRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getReservate_item().getRemark());
        }
        // The task state decides which buttons show. State 0 shows both, state 1 shows only the
        // blue call button, and states 2 to 4 show neither. Any other value leaves visibility and
        // colour as they were.
        switch (bean.getTask_item().getState()) {
            case 0:
                btnBlue.setVisibility(View.VISIBLE);
                btnGary.setVisibility(View.VISIBLE);
                btnBlue.setText("接受预约");
                btnGary.setText("拒绝申请");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorTextOrange));
                break;
            case 1:
                btnBlue.setVisibility(View.VISIBLE);
                btnGary.setVisibility(View.GONE);
                btnBlue.setText("联系居民");
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
            case 2:
            case 3:
            case 4:
                btnBlue.setVisibility(View.GONE);
                btnGary.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
                break;
        }

    }

    @Override
    public void handleSuccess(String type) {
        // After a successful accept or cancel the page reloads so the new state and buttons
        // appear.
        presenter.getData(id);
        // Result code 1024 tells the calling screen that the appointment changed.
        setResult(1024);
    }

    @Override
    public MemosPresenterContract.AppointmentDetailsPresenter initPresenter() {
        return new MemosPresenterContract.AppointmentDetailsPresenter();
    }

    @Override
    public void noNetWork() {
        // The base handling always runs; the full-screen no-network view is used only before the
        // first successful load.
        super.noNetWork();
        if (isFirst) {
            // no-network status
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            // loading status
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // success status
        loadingLayout.setStatus(LoadingLayout.Success);
        // Success is set on every hide, so the LoadingLayout content is shown again after both the
        // first and later loads.
        super.hideLoading();
    }

    /**
     * Maps reservation state codes 1 to 6 to status labels.
     */
    private String state2String(int state) {
        switch (state) {
            case 1:
                return "待付款";
            case 2:
                return "预约中";
            case 3:
                return "受理中";
            case 4:
                return "已完成";
            case 5:
                return "受理失败";
            case 6:
                return "已撤销";
        }
        // Any other code, including 0, gives an empty label.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler through ButterKnife, which uses
        // AppointmentDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
