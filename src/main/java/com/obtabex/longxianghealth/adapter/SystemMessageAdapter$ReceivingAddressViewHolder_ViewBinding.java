/*
 * Wires the seven row views of a system message list item into the fields of its view holder, and
 * clears them again. The constructor finds each view by id in the inflated row, casts it to the
 * expected widget type and stores it on the holder. unbind nulls the same fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class SystemMessageAdapter$ReceivingAddressViewHolder_ViewBinding<T extends SystemMessageAdapter.ReceivingAddressViewHolder> implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public SystemMessageAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message. A layout change therefore fails at bind time rather than later.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.item_message_message, "field 'message'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.item_message_tv_look, "field 'tvLook'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'messageContent'", LinearLayout.class);
    target.unLook = Utils.findRequiredViewAsType(source, R.id.item_message_unLook, "field 'unLook'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.item_message_iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this line because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.title = null;
    target.message = null;
    target.tvLook = null;
    target.messageContent = null;
    target.unLook = null;
    target.ivLogo = null;

    this.target = null;
  }
}
