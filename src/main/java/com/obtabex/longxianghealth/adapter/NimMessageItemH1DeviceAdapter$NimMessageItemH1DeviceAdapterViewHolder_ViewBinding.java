/*
 * Binds the row holder's name and value text views to their ids in the row layout when
 * constructed, and sets both fields back to null in unbind, which may run only once per binding.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class NimMessageItemH1DeviceAdapter$NimMessageItemH1DeviceAdapterViewHolder_ViewBinding<T extends NimMessageItemH1DeviceAdapter.NimMessageItemH1DeviceAdapterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NimMessageItemH1DeviceAdapter$NimMessageItemH1DeviceAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, so a layout without these ids cannot be bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nim_message_item_h1device_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.nim_message_item_h1device_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvValue = null;

    // Clearing target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
