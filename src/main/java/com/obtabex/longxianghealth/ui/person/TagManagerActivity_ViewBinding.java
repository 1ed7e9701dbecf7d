/*
 * Connects TagManagerActivity's annotated fields to the views in its layout and routes clicks on
 * the submit button to onViewClicked. The constructor does the lookups, failing on a missing view,
 * and unbind clears them.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obtabex.longxianghealth.R;

public class TagManagerActivity_ViewBinding<T extends TagManagerActivity> implements Unbinder {
    protected T target;

    private View btnSubmitView;

    @UiThread
    public TagManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.flowlayoutTags = Utils.findRequiredViewAsType(source, R.id.tagManager_flowlayout_tags, "field 'flowlayoutTags'", TagFlowLayout.class);
        target.fluidLayoutSamples = Utils.findRequiredViewAsType(source, R.id.tagManager_fluidLayout_samples, "field 'fluidLayoutSamples'", FluidLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tagManager_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.tagManager_btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        // The debouncing listener drops repeated taps that come in quick succession, so one tap
        // produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.flowlayoutTags = null;
        target.fluidLayoutSamples = null;
        target.btnSubmit = null;

        // The stored button reference lets the listener be detached before every reference is
        // dropped.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
