/*
 * Links a DynamicsAdapter ReceivingAddressViewHolder to its six timeline views with ButterKnife.
 * These are the title content, month, year, upper line, dot and lower line. The constructor stores
 * each in the holder. unbind nulls all six and drops the target.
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

public class DynamicsAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DynamicsAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicsAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The row must give an
    // ImageView for line_dot and TextViews for the other five.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_order_content, "field 'content'", TextView.class);
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", TextView.class);
    target.lineDot = Utils.findRequiredViewAsType(source, R.id.line_dot, "field 'lineDot'", ImageView.class);
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.lineMonth = null;
    target.lineYear = null;
    target.lineTop = null;
    target.lineDot = null;
    target.lineBottom = null;

    this.target = null;
  }
}
