/*
 * Finds the six views of one report row in the given source view and stores them on the holder's
 * fields, and unbind clears them again. The constructor must run before unbind, and unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.PriceTextView;
import com.obtabex.longxianghealth.R;

public class ReportAdapter$ReceivingAddressViewHolder_ViewBinding<T extends ReportAdapter.ReceivingAddressViewHolder> implements Unbinder {
  /**
   * Holder that receives the views; unbind sets this to null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ReportAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the row layout must contain all six ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_report_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_report_tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_report_tv_price, "field 'tvPrice'", PriceTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_report_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.item_report_tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvUserName = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvSubmit = null;

    this.target = null;
  }
}
