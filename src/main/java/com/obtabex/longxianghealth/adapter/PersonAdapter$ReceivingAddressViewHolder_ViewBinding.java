/*
 * Binds the seven views of a person row holder by id and attaches a debounced click handler to the
 * first-check view. The handler calls the holder's onViewClicked. unbind nulls every bound field
 * and detaches that listener, and it may run only once.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.obtabex.longxianghealth.R;

public class PersonAdapter$ReceivingAddressViewHolder_ViewBinding<T extends PersonAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  /**
   * The first-check view is kept here so unbind can remove its click listener after the holder's
   * own field has been cleared.
   */
  private View tvFirstCheckView;

  @UiThread
  public PersonAdapter$ReceivingAddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_name, "field 'name'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_iv_choose, "field 'ivChoose'", ImageView.class);
    View view;
    // The field is looked up as a plain view first, because the same view also receives the click
    // listener, and only then cast to TextView.
    view = Utils.findRequiredView(source, R.id.item_hospitalDoctor_tv_firstCheck, "field 'tvFirstCheck' and method 'onViewClicked'");
    target.tvFirstCheck = Utils.castView(view, R.id.item_hospitalDoctor_tv_firstCheck, "field 'tvFirstCheck'", TextView.class);
    tvFirstCheckView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before an earlier one
    // has been processed, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.simpleInfo = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_simpleInfo, "field 'simpleInfo'", TextView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_signTime, "field 'signTime'", TextView.class);
    target.liveAddress = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_liveAddress, "field 'liveAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.name = null;
    target.ivChoose = null;
    target.tvFirstCheck = null;
    target.simpleInfo = null;
    target.signTime = null;
    target.liveAddress = null;

    // Removing the listener drops the view's reference to the holder through the anonymous class,
    // so a detached row does not keep it alive.
    tvFirstCheckView.setOnClickListener(null);
    tvFirstCheckView = null;

    this.target = null;
  }
}
