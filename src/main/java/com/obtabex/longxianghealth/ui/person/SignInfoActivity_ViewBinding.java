/*
 * Finds the views of SignInfoActivity by id, assigns them to its fields, and sends clicks on the
 * renewal reminder text to onViewClicked. The reminder view is looked up once and used both as the
 * tvSignMemos field and as the click source. It is also kept in this object, so unbind can remove
 * its listener after the activity's fields are cleared. unbind releases everything and may run
 * only once; a second call throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class SignInfoActivity_ViewBinding<T extends SignInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the reminder view so unbind can still reach it after target.tvSignMemos has been set
     * to null.
     */
    private View signMemosView;

    @UiThread
    public SignInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.signInfo_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.signInfo_tv_userName, "field 'tvUserName'", TextView.class);
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.signInfo_iv_mineHead, "field 'ivMineHead'", CircleImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.signInfo_tv_mineName, "field 'tvMineName'", TextView.class);
        target.tvSignTimed = Utils.findRequiredViewAsType(source, R.id.signInfo_tv_signTimed, "field 'tvSignTimed'", TextView.class);
        target.tvHasTimed = Utils.findRequiredViewAsType(source, R.id.signInfo_tv_hasTimed, "field 'tvHasTimed'", TextView.class);
        // The message names both the field and the method, so a missing view is reported for both
        // uses.
        View view = Utils.findRequiredView(source, R.id.signInfo_tv_signMemos, "field 'tvSignMemos' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it to the field.
        target.tvSignMemos = Utils.castView(view, R.id.signInfo_tv_signMemos, "field 'tvSignMemos'", TextView.class);
        signMemosView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.signInfo_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nstedScrollView = Utils.findRequiredViewAsType(source, R.id.signInfo_nstedScrollView, "field 'nstedScrollView'", NestedScrollView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.signInfo_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.titleBar = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.ivMineHead = null;
        target.tvMineName = null;
        target.tvSignTimed = null;
        target.tvHasTimed = null;
        target.tvSignMemos = null;
        target.recyclerView = null;
        target.nstedScrollView = null;
        target.loadingLayout = null;

        // Removing the listener drops its reference to the activity, so the view no longer keeps
        // the activity reachable.
        signMemosView.setOnClickListener(null);
        signMemosView = null;

        this.target = null;
    }
}
