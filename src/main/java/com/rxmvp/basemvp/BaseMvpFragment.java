package com.rxmvp.basemvp;

import android.os.Bundle;

import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.UIHelper;

/**
 * The presenter lives from onCreate to onDestroy, so it outlasts view recreation.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {
    protected P presenter;
    protected boolean isFirst = true;
    /** 1-based page of a paged list; pages hold 10 rows. */
    protected int page = 1;
    protected boolean isRefresh;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    public abstract P initPresenter();

    /**
     * Fragments show their own loading state.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The failed request's message is shown by RxSubscriber; screens add their no-network state.
     */
    @Override
    public void noNetWork() {
    }

    @Override
    public void showMessage(String msg) {
        if (context != null) {
            UIHelper.toastMessage(context, msg);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
