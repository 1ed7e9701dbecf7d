/*
 * Links a ReceivingAddressViewHolder of AppointmentDetailsItemAdapter to its name and price text
 * views with ButterKnife. unbind later clears both fields and the held target.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class AppointmentDetailsItemAdapter$ReceivingAddressViewHolder_ViewBinding<T extends AppointmentDetailsItemAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentDetailsItemAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemService_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemService_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
