package com.rxmvp.basemvp;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;

/**
 * The presenter is created and attached before BaseActivity runs the hooks, and detached on
 * destroy.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    protected P presenter;
    protected boolean isFirst = true;
    /** 1-based page of a paged list; pages hold 10 rows. */
    protected int page = 1;
    protected boolean isRefresh;
    private ProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = initPresenter();
        presenter.attach((V) this);
        super.onCreate(savedInstanceState);
    }

    public abstract P initPresenter();

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The failed request's message is shown by RxSubscriber; screens add their no-network state.
     */
    @Override
    public void noNetWork() {
    }

    @Override
    public void showMessage(String msg) {
        UIHelper.toastMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        hideLoading();
        super.onDestroy();
    }
}
