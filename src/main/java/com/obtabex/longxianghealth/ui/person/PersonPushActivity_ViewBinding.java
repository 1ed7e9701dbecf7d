/*
 * Connects PersonPushActivity's annotated view fields to the views under a root view and routes
 * clicks on the submit view to onViewClicked. unbind undoes this, and the pair is meant to run
 * once each, in that order.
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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class PersonPushActivity_ViewBinding<T extends PersonPushActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can detach its click listener.
   */
  private View view2131297089;

  @UiThread
  public PersonPushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.personList_fluidLayout, "field 'fluidLayout'", FluidLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.personList_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // One lookup serves both the tvsubmit field and the click handler.
    View view = Utils.findRequiredView(source, R.id.personList_submit, "field 'tvsubmit' and method 'onViewClicked'");
    target.tvsubmit = Utils.castView(view, R.id.personList_submit, "field 'tvsubmit'", TextView.class);
    view2131297089 = view;
    // The debouncing listener drops a click that follows too closely on the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.personList_tv_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.fluidLayout = null;
    target.loadingLayout = null;
    target.tvsubmit = null;
    target.easyRecyclerView = null;
    target.btnSearch = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // into the activity.
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    this.target = null;
  }
}
