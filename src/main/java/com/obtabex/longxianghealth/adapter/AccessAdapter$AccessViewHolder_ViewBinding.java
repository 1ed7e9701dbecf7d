/*
 * Links an AccessViewHolder to its row views with ButterKnife. The constructor looks up the name
 * text, the state text and the arrow image and stores them in the holder's fields. unbind clears
 * those fields and the held target.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class AccessAdapter$AccessViewHolder_ViewBinding<T extends AccessAdapter.AccessViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AccessAdapter$AccessViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the row
    // must supply all three views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_state, "field 'tvState'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.itemAccess_iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // If unbind is called a second time, target is already null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvState = null;
    target.ivArrow = null;

    this.target = null;
  }
}
