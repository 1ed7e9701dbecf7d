/*
 * Binds ServicePackageActivity's title bar, list and submit button by id. Clicks on the submit
 * button go to onViewClicked through butterknife's DebouncingOnClickListener, which ignores
 * further clicks that arrive in quick succession. unbind nulls the bound fields and detaches the
 * click listener.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class ServicePackageActivity_ViewBinding<T extends ServicePackageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View serviceBtnSubmitView;

  @UiThread
  public ServicePackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    View view;
    // The button is looked up once as a plain View, and that one reference serves as both the
    // tvSubmit field and the click source.
    view = Utils.findRequiredView(source, R.id.service_btn_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.service_btn_submit, "field 'tvSubmit'", TextView.class);
    serviceBtnSubmitView = view;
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
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.easyRecyclerView = null;
    target.tvSubmit = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds through target.
    serviceBtnSubmitView.setOnClickListener(null);
    serviceBtnSubmitView = null;
  }
}
