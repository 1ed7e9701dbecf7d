/*
 * Connects AppointmentDetailsActivity's view fields to the views found by id under a source view,
 * and sends clicks on the grey and blue buttons to the activity's onViewClicked. The constructor
 * does all lookups and listener setup at once. Each lookup fails with an exception naming the
 * field if the view is missing or has the wrong type. unbind undoes everything, and it may run
 * only once.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class AppointmentDetailsActivity_ViewBinding<T extends AppointmentDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener that was put on the grey button.
   */
  private View garyView;

  /**
   * Kept so unbind can remove the blue button's click listener.
   */
  private View blueView;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each description string appears only in the error raised when the id is missing from the
    // layout or the view is of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.details_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.details_tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.details_tv_personPhone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonTime = Utils.findRequiredViewAsType(source, R.id.details_tv_personTime, "field 'tvPersonTime'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.details_tv_personAddress, "field 'tvPersonAddress'", TextView.class);
    // The grey button is looked up once, then cast for the field and also given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.itemReservation_tv_gary, "field 'btnGary' and method 'onViewClicked'");
    target.btnGary = Utils.castView(view, R.id.itemReservation_tv_gary, "field 'btnGary'", TextView.class);
    garyView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the blue button, which gets the same handler; onViewClicked
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.itemReservation_tv_blue, "field 'btnBlue' and method 'onViewClicked'");
    target.btnBlue = Utils.castView(view, R.id.itemReservation_tv_blue, "field 'btnBlue'", TextView.class);
    blueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.details_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.details_tv_remark, "field 'tvRemark'", TextView.class);
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.details_linear_remark, "field 'linearRemark'", LinearLayout.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.details_tv_itemName, "field 'tvItemName'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.details_tv_itemPrice, "field 'tvItemPrice'", TextView.class);
    target.linearServiceInfo = Utils.findRequiredViewAsType(source, R.id.details_linear_serviceInfo, "field 'linearServiceInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTimeDesc = null;
    target.tvPrice = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonTime = null;
    target.tvPersonAddress = null;
    target.btnGary = null;
    target.btnBlue = null;
    target.loadingLayout = null;
    target.tvRemark = null;
    target.linearRemark = null;
    target.tvItemName = null;
    target.tvItemPrice = null;
    target.linearServiceInfo = null;

    // Removing the listeners drops their references to the activity from the views.
    garyView.setOnClickListener(null);
    garyView = null;
    blueView.setOnClickListener(null);
    blueView = null;

    this.target = null;
  }
}
