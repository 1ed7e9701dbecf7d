/*
 * Loads a ViewPager page only once it is both shown and has a view, whichever of the two comes
 * last. If the page is already visible when the view is created, onCreateView loads it; if the
 * view exists first, setUserVisibleHint loads it when the page turns visible. Clearing viewCreated
 * when the view goes makes a visibility hint without a view do nothing.
 */
package com.loper7.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;

/**
 * A ViewPager page: lazyLoad runs each time the page becomes visible with its view created.
 */
public abstract class LazyLoadMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {
    private boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    protected abstract void lazyLoad();
}
