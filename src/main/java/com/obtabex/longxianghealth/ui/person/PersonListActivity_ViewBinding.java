/*
 * Looks up each of the activity's bound views by id and assigns it to the matching field, failing
 * with the field name if a view is missing. The search view's clicks go through a debouncing
 * listener to onViewClicked. unbind nulls those fields and the listener, and it may be called
 * once.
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

public class PersonListActivity_ViewBinding<T extends PersonListActivity> implements Unbinder {
  protected T target;

  private View btnSearchView;

  @UiThread
  public PersonListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.personList_fluidLayout, "field 'fluidLayout'", FluidLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.personList_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.personListSubmit = Utils.findRequiredViewAsType(source, R.id.personList_submit, "field 'personListSubmit'", TextView.class);
    // The search view is fetched as a plain View and kept in btnSearchView so unbind can detach
    // its listener. It is then cast for the typed field.
    View view = Utils.findRequiredView(source, R.id.personList_tv_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.personList_tv_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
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
    // target is nulled right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.fluidLayout = null;
    target.loadingLayout = null;
    target.easyRecyclerView = null;
    target.personListSubmit = null;
    target.btnSearch = null;

    // Detaching the listener drops the view's reference to the activity through onViewClicked.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
