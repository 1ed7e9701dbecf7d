/*
 * Binds the seven views of a service-package row to the holder's fields and routes taps on the
 * name text and the more icon to the holder's onViewClicked. The two clickable views are also kept
 * in private fields so unbind can remove their listeners. Calling unbind a second time throws.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.widget.ListViewForScrollView;

public class ServicePackageAdapter$ViewHolder_ViewBinding<T extends ServicePackageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View tvNameView;

  private View ivMoreView;

  @UiThread
  public ServicePackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same object is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // This is a debounced listener, so taps that come close together do not toggle the section
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_buyType, "field 'tvBuyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_endTime, "field 'tvEndTime'", TextView.class);
    target.linearSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_linear_sub, "field 'linearSub'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvBuyType = null;
    target.ivMore = null;
    target.listViewSub = null;
    target.tvPrice = null;
    target.tvEndTime = null;
    target.linearSub = null;

    // Listeners are removed before the references are dropped, so these views no longer call a
    // holder whose fields are now null.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    this.target = null;
  }
}
