/*
 * Binds the head image and name views of a person row holder by id and nulls both in unbind, which
 * may run only once. Each lookup throws if its id is missing or has another type, and a second
 * unbind throws because target is already null.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.longxianghealth.R;

public class PushPeopleAdapter$ReceivingAddressViewHolder_ViewBinding<T extends PushPeopleAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PushPeopleAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.name = null;

    this.target = null;
  }
}
