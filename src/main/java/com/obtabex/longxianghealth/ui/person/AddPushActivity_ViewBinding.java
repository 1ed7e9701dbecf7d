/*
 * Binds the four views of the push-compose layout into AddPushActivity's fields by id, and throws
 * an exception naming the field if any id is missing from source. No listeners are attached, so
 * unbind only clears the fields and then target, and a second unbind throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.widget.GridViewForScrollView;

public class AddPushActivity_ViewBinding<T extends AddPushActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddPushActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.addPush_et_title, "field 'etTitle'", XEditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.addPush_et_desc, "field 'etDesc'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addPush_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call is rejected, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etTitle = null;
    target.etDesc = null;
    target.gridViewImage = null;

    // Cleared last, so that the guard above catches any later call.
    this.target = null;
  }
}
