/*
 * Binds the title bar and list view of a ReportListActivity layout into the activity's fields by
 * id and type, failing at construction if either is missing or has another type. unbind nulls both
 * fields and the target, and throws if it is called a second time.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class ReportListActivity_ViewBinding<T extends ReportListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReportListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
