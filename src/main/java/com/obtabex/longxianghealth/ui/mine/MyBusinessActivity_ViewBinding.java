/*
 * Connects MyBusinessActivity's annotated view fields to the views of its content layout and later
 * releases them. The activity may use those fields only between construction and unbind, and
 * unbind may run once, since a second call throws.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class MyBusinessActivity_ViewBinding<T extends MyBusinessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBusinessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the field type; a missing
    // view or a wrong type fails here, and the quoted field name goes into the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.business_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.business_tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.business_tv_area, "field 'tvArea'", TextView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.business_iv_erweima, "field 'ivErweima'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.business_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvArea = null;
    target.ivErweima = null;
    // Nulling every field drops the activity's references to the views.
    target.loadingLayout = null;

    this.target = null;
  }
}
