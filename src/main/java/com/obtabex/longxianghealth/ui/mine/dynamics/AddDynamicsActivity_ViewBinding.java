/*
 * Connects the four annotated view fields of AddDynamicsActivity to views inside a given root
 * view, and disconnects them again on unbind.
 */
package com.obtabex.longxianghealth.ui.mine.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.widget.GridViewForScrollView;

public class AddDynamicsActivity_ViewBinding<T extends AddDynamicsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddDynamicsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is missing from the layout or
    // the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.addDynamics_et_content, "field 'etContent'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addDynamics_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    target.tvInputLimit = Utils.findRequiredViewAsType(source, R.id.addDynamics_tv_inputLimit, "field 'tvInputLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etContent = null;
    target.gridViewImage = null;
    target.tvInputLimit = null;

    this.target = null;
  }
}
