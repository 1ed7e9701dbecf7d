/*
 * Binds the settings screen: five SuperTextView rows are looked up, stored in the activity and
 * given a debouncing click listener that forwards the view to onViewClicked, while the version
 * text is only stored. unbind clears the activity's fields, detaches the five listeners through
 * the views kept in private fields, and clears the target; it throws if called again.
 */
package com.obtabex.longxianghealth.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.obtabex.longxianghealth.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach each row and remove its listener.
   */
  private View stvUpdatePasswordView;

  private View stvUpdateVersionView;

  private View stvSettingView;

  private View stvHelpView;

  private View stvLoginOutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The row is fetched untyped first so the same View can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword' and method 'onViewClicked'");
    target.stvUpdatePassword = Utils.castView(view, R.id.setting_stv_updatePassword, "field 'stvUpdatePassword'", SuperTextView.class);
    stvUpdatePasswordView = view;
    // onViewClicked receives the tapped view and has to branch on its id, since all five rows
    // share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_updateVersion, "field 'stvUpdateVersion' and method 'onViewClicked'");
    target.stvUpdateVersion = Utils.castView(view, R.id.setting_stv_updateVersion, "field 'stvUpdateVersion'", SuperTextView.class);
    stvUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_setting, "field 'stvSetting' and method 'onViewClicked'");
    target.stvSetting = Utils.castView(view, R.id.setting_stv_setting, "field 'stvSetting'", SuperTextView.class);
    stvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_help, "field 'stvHelp' and method 'onViewClicked'");
    target.stvHelp = Utils.castView(view, R.id.setting_stv_help, "field 'stvHelp'", SuperTextView.class);
    stvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_stv_loginOut, "field 'stvLoginOut' and method 'onViewClicked'");
    target.stvLoginOut = Utils.castView(view, R.id.setting_stv_loginOut, "field 'stvLoginOut'", SuperTextView.class);
    stvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shows text only, so it needs neither a listener nor a kept view.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stvUpdatePassword = null;
    target.stvUpdateVersion = null;
    target.stvSetting = null;
    target.stvHelp = null;
    target.stvLoginOut = null;
    target.tvVersion = null;

    // Listeners are removed because they hold the activity; setting the view fields to null alone
    // would leave the rows referencing it.
    stvUpdatePasswordView.setOnClickListener(null);
    stvUpdatePasswordView = null;
    stvUpdateVersionView.setOnClickListener(null);
    stvUpdateVersionView = null;
    stvSettingView.setOnClickListener(null);
    stvSettingView = null;
    stvHelpView.setOnClickListener(null);
    stvHelpView = null;
    stvLoginOutView.setOnClickListener(null);
    stvLoginOutView = null;

    // Cleared last so that a repeated unbind hits the exception at the top.
    this.target = null;
  }
}
