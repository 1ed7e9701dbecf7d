/*
 * Binds the eight views of a selectable service-package row to the holder's fields and routes taps
 * on the choose icon and the row's outer layout to the holder's onViewClicked. Those two views are
 * stored in private fields so unbind can detach their listeners before clearing everything.
 * Calling unbind twice throws.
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

public class SigningServicePackageAdapter$ViewHolder_ViewBinding<T extends SigningServicePackageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which must detach the listener set on this view.
   */
  private View ivChooseView;

  private View linearView;

  @UiThread
  public SigningServicePackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type throws at bind time, so the layout must
    // provide every id used here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_buyType, "field 'tvBuyType'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
    target.listViewSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
    // Found as a plain View so the same object can be both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.item_servicePackage_iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSub = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_linear_sub, "field 'linearSub'", LinearLayout.class);
    // The outer layout shares onViewClicked with the choose icon, and the holder tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.item_servicePackage_linear, "field 'linear'", LinearLayout.class);
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.ivChoose = null;
    target.linearSub = null;
    target.linear = null;

    // Detaches the debounced listeners so these views stop calling the holder after its fields are
    // nulled.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    linearView.setOnClickListener(null);
    linearView = null;

    this.target = null;
  }
}
