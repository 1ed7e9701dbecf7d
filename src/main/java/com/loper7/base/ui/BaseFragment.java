/*
 * Gives fragments the same setup as BaseActivity. onAttach stores the context and a BackHelper
 * tied to the fragment, onCreateView inflates, binds and runs the hooks, and onDestroyView
 * unbinds. A fragment's view can be destroyed and rebuilt while the instance lives on, so
 * dataInitialized tells a rebuild apart from the first creation.
 */
package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Each view creation inflates getLayout(), binds it and runs initView and initListener; initData
 * runs once per instance, before the first initView.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected BackHelper backHelper;
    private Unbinder unbinder;
    private boolean dataInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        backHelper = new BackHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, root);
        if (!dataInitialized) {
            dataInitialized = true;
            initData();
        }
        initView();
        initListener();
        return root;
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
