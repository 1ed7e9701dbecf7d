/*
 * Binds the message fragment's views from a root view into the fragment's fields and sends clicks
 * on four views to the fragment's onViewClicked through debouncing listeners: the more icon, the
 * report row, and the system and doctor rows. The system and doctor rows have no field in the
 * fragment, so they are looked up only to attach listeners and are kept in this class. The
 * constructor must run before the fragment uses any bound field. unbind nulls every field, removes
 * all four listeners and clears target, so a second call throws IllegalStateException.
 */
package com.obtabex.longxianghealth.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.obtabex.longxianghealth.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These four private views are the ones carrying click listeners; they are kept so unbind can
   * remove the listeners without going through the fragment.
   */
  private View ivReportMoreView;

  private View linearReportView;

  private View linearSystemView;

  private View linearDoctorView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTitle, "field 'tvSystemTitle'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTime, "field 'tvSystemTime'", TextView.class);
    target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.message_tv_systemContent, "field 'tvSystemContent'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTitle, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTime, "field 'tvDoctorTime'", TextView.class);
    target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.message_simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    // Found once as a plain View, then cast for the field, so the same instance gets the listener
    // and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.message_iv_more, "field 'ivReportMore' and method 'onViewClicked'");
    target.ivReportMore = Utils.castView(view, R.id.message_iv_more, "field 'ivReportMore'", ImageView.class);
    ivReportMoreView = view;
    // The debouncing listener ignores further clicks until it re-enables itself; onViewClicked
    // tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_linear_report, "field 'linearReport' and method 'onViewClicked'");
    target.linearReport = Utils.castView(view, R.id.message_linear_report, "field 'linearReport'", LinearLayout.class);
    linearReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystemUnreadNumber = Utils.findRequiredViewAsType(source, R.id.message_system_unread_number, "field 'tvSystemUnreadNumber'", DropFake.class);
    target.tvDoctorUnreadNumber = Utils.findRequiredViewAsType(source, R.id.message_doctor_unread_number, "field 'tvDoctorUnreadNumber'", DropFake.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.message_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.message_appbar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.message_coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Only a click handler is bound here, since the fragment has no field for this row.
    view = Utils.findRequiredView(source, R.id.message_linear_system, "method 'onViewClicked'");
    linearSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_linear_doctor, "method 'onViewClicked'");
    linearDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to its views so they can be released even if the fragment
    // object is still referenced.
    target.tvSystemTitle = null;
    target.tvSystemTime = null;
    target.tvSystemContent = null;
    target.tvDoctorTitle = null;
    target.tvDoctorTime = null;
    target.tvDoctorContent = null;
    target.simpleMarqueeView = null;
    target.ivReportMore = null;
    target.linearReport = null;
    target.tvSystemUnreadNumber = null;
    target.tvDoctorUnreadNumber = null;
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.titleBar = null;

    // Removing the listeners matters because each anonymous listener holds target; the kept views
    // are then cleared.
    ivReportMoreView.setOnClickListener(null);
    ivReportMoreView = null;
    linearReportView.setOnClickListener(null);
    linearReportView = null;
    linearSystemView.setOnClickListener(null);
    linearSystemView = null;
    linearDoctorView.setOnClickListener(null);
    linearDoctorView = null;

    // Cleared last, after every step that reads the fragment.
    this.target = null;
  }
}
