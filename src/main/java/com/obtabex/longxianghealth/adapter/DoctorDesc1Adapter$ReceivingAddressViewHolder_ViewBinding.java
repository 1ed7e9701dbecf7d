/*
 * Links a DoctorDesc1Adapter ReceivingAddressViewHolder to its head image and its name,
 * sign-number and description text views with ButterKnife. The constructor fills the holder's four
 * fields from the row. unbind sets them and the target back to null.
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

public class DoctorDesc1Adapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorDesc1Adapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDesc1Adapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class. The row must
    // therefore hold an ImageView for the head and TextViews for the three texts.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_signNumber, "field 'tvSignNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvSignNumber = null;
    target.tvDesc = null;

    this.target = null;
  }
}
