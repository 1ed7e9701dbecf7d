/*
 * Binds the push row holder's title, time, content, people list and overflow-count views by id,
 * and nulls them again in unbind. unbind may run only once.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class PushListAdapter$ReceivingAddressViewHolder_ViewBinding<T extends PushListAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PushListAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout or has another view
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemPush_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemPush_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.itemPush_tv_content, "field 'tvContent'", TextView.class);
    target.recyclerPeople = Utils.findRequiredViewAsType(source, R.id.itemPush_recycler_people, "field 'recyclerPeople'", RecyclerView.class);
    target.tvPeopleMore = Utils.findRequiredViewAsType(source, R.id.itemPush_tv_peopleMore, "field 'tvPeopleMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerPeople = null;
    target.tvPeopleMore = null;

    // Clearing target last lets the null check above detect a second unbind.
    this.target = null;
  }
}
