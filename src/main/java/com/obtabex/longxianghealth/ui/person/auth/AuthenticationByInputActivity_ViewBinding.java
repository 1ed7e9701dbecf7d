/*
 * Binds the manual-entry authentication screen's views to its activity: the constructor looks up
 * each required view by id, type-checks it, assigns it to an activity field and gives the
 * clickable ones a click listener. All listeners forward to one onViewClicked method on the
 * activity, which tells them apart by the View passed in. Clickable views are also held in private
 * fields so unbind can remove their listeners. unbind nulls every activity field and listener and
 * may be called only once.
 */
package com.obtabex.longxianghealth.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;

public class AuthenticationByInputActivity_ViewBinding<T extends AuthenticationByInputActivity> implements Unbinder {
  /**
   * Null only after unbind has finished; unbind relies on this to reject a repeated call.
   */
  protected T target;

  /**
   * Kept only for views with a click listener, so unbind can still reach them after the matching
   * activity fields are cleared.
   */
  private View tvOpenAuthByScanView;

  private View stvGenderView;

  private View stvBirthdayView;

  private View tvAreaView;

  private View tvAgreementView;

  private View stvResidencAddressView;

  private View ivCvrView;

  private View stvIdCardTypeView;

  private View stvNationView;

  private View btnSubmitView;

  /**
   * Expects an inflated layout in source and the UI thread; a missing id or wrong view type throws
   * IllegalStateException, leaving any fields already assigned in place.
   */
  @UiThread
  public AuthenticationByInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description passed in names both the field and onViewClicked, and appears only in the
    // error when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.authByInput_tv_openAuthByScan, "field 'tvOpenAuthByScan' and method 'onViewClicked'");
    target.tvOpenAuthByScan = Utils.castView(view, R.id.authByInput_tv_openAuthByScan, "field 'tvOpenAuthByScan'", TextView.class);
    tvOpenAuthByScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text entry fields are bound as XEditText with no listener; findRequiredViewAsType fails if
    // the view with this id is a different type.
    target.xetName = Utils.findRequiredViewAsType(source, R.id.authByInput_xet_name, "field 'xetName'", XEditText.class);
    // SuperTextView rows are clickable; each goes through onViewClicked, so the activity must
    // branch on the clicked view's id to act.
    view = Utils.findRequiredView(source, R.id.authByInput_stv_gender, "field 'stvGender' and method 'onViewClicked'");
    target.stvGender = Utils.castView(view, R.id.authByInput_stv_gender, "field 'stvGender'", SuperTextView.class);
    stvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authByInput_stv_birthday, "field 'stvBirthday' and method 'onViewClicked'");
    target.stvBirthday = Utils.castView(view, R.id.authByInput_stv_birthday, "field 'stvBirthday'", SuperTextView.class);
    stvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetIdcard = Utils.findRequiredViewAsType(source, R.id.authByInput_xet_idcard, "field 'xetIdcard'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.authByInput_tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.authByInput_tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeigh = Utils.findRequiredViewAsType(source, R.id.authByInput_tv_neigh, "field 'tvNeigh'", TextView.class);
    // Despite the tv prefix, this field is cast to EditText, so the layout view with this id must
    // be an EditText or a subclass of it.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.authByInput_tv_address, "field 'tvAddress'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.authByInput_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.authByInput_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.authByInput_tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // Debouncing means a second tap arriving before the listener's re-enable step, posted to the
    // view, has run is ignored instead of reaching onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id carries the auth_ prefix rather than authByInput_, so this screen's layout must
    // declare a view under that exact id.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'titleBar'", TitleBar.class);
    // Display-only counterpart; the clickable id-card-type row is bound separately further down as
    // stvIdCardType.
    target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.authByInput_tv_idCardType, "field 'tvIdCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authByInput_stv_residencAddress, "field 'stvResidencAddress' and method 'onViewClicked'");
    target.stvResidencAddress = Utils.castView(view, R.id.authByInput_stv_residencAddress, "field 'stvResidencAddress'", SuperTextView.class);
    stvResidencAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetResidencAddress = Utils.findRequiredViewAsType(source, R.id.authByInput_xet_residencAddress, "field 'xetResidencAddress'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.authByInput_iv_cvr, "field 'ivCvr' and method 'onViewClicked'");
    target.ivCvr = Utils.castView(view, R.id.authByInput_iv_cvr, "field 'ivCvr'", ImageView.class);
    ivCvrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authByInput_stv_idCardType, "field 'stvIdCardType' and method 'onViewClicked'");
    target.stvIdCardType = Utils.castView(view, R.id.authByInput_stv_idCardType, "field 'stvIdCardType'", SuperTextView.class);
    stvIdCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authByInput_stv_nation, "field 'stvNation' and method 'onViewClicked'");
    target.stvNation = Utils.castView(view, R.id.authByInput_stv_nation, "field 'stvNation'", SuperTextView.class);
    stvNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is set for the submit button; only its listener is attached, and
    // btnSubmitView is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.authByInput_btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it; after it returns the activity's bound fields are all
   * null and no bound view calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; nothing is changed when this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are reset in the same order the constructor assigned them; activity code must not use
    // them after this point.
    target.tvOpenAuthByScan = null;
    target.xetName = null;
    target.stvGender = null;
    target.stvBirthday = null;
    target.xetIdcard = null;
    target.tvArea = null;
    target.tvNeigh = null;
    target.tvAddress = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.titleBar = null;
    target.tvIdCardType = null;
    target.stvResidencAddress = null;
    target.xetResidencAddress = null;
    target.ivCvr = null;
    target.stvIdCardType = null;
    target.stvNation = null;

    // Each clickable view is non-null here because the constructor either set all of them or
    // threw, so these calls cannot hit a null view.
    tvOpenAuthByScanView.setOnClickListener(null);
    tvOpenAuthByScanView = null;
    stvGenderView.setOnClickListener(null);
    stvGenderView = null;
    stvBirthdayView.setOnClickListener(null);
    stvBirthdayView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    stvResidencAddressView.setOnClickListener(null);
    stvResidencAddressView = null;
    ivCvrView.setOnClickListener(null);
    ivCvrView = null;
    stvIdCardTypeView.setOnClickListener(null);
    stvIdCardTypeView = null;
    stvNationView.setOnClickListener(null);
    stvNationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Done last, so target is cleared only after every field and listener has been reset.
    this.target = null;
  }
}
