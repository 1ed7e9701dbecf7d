/*
 * Connects ReferralActivity's twelve annotated view fields to the views under a root view and
 * routes clicks on the org-name and sex views to onViewClicked with the clicked view. unbind
 * clears the fields and detaches both listeners, and a second call throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class ReferralActivity_ViewBinding<T extends ReferralActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View view2131297219;

  private View view2131297222;

  @UiThread
  public ReferralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the field and the click handler; it fails with an exception naming
    // the field if the id is missing.
    View view = Utils.findRequiredView(source, R.id.referral_tv_orgName, "field 'tvOrgName' and method 'onViewClicked'");
    target.tvOrgName = Utils.castView(view, R.id.referral_tv_orgName, "field 'tvOrgName'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.referral_tv_personName, "field 'tvPersonName'", TextView.class);
    // The same local is reused for the second clickable view; each listener is bound to its own
    // view before the reuse.
    view = Utils.findRequiredView(source, R.id.referral_tv_personSex, "field 'tvPersonSex' and method 'onViewClicked'");
    target.tvPersonSex = Utils.castView(view, R.id.referral_tv_personSex, "field 'tvPersonSex'", TextView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonAge = Utils.findRequiredViewAsType(source, R.id.referral_tv_personAge, "field 'tvPersonAge'", TextView.class);
    target.etImpression = Utils.findRequiredViewAsType(source, R.id.referral_et_impression, "field 'etImpression'", EditText.class);
    target.etCause = Utils.findRequiredViewAsType(source, R.id.referral_et_cause, "field 'etCause'", EditText.class);
    target.etOldSick = Utils.findRequiredViewAsType(source, R.id.referral_et_oldSick, "field 'etOldSick'", EditText.class);
    target.etTreatmentOf = Utils.findRequiredViewAsType(source, R.id.referral_et_treatmentOf, "field 'etTreatmentOf'", EditText.class);
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.referral_et_doctorName, "field 'etDoctorName'", EditText.class);
    target.etDoctorPhone = Utils.findRequiredViewAsType(source, R.id.referral_et_doctorPhone, "field 'etDoctorPhone'", EditText.class);
    target.tvDoctorOrg = Utils.findRequiredViewAsType(source, R.id.referral_tv_doctorOrg, "field 'tvDoctorOrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target would be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvOrgName = null;
    target.tvPersonName = null;
    target.tvPersonSex = null;
    target.tvPersonAge = null;
    target.etImpression = null;
    target.etCause = null;
    target.etOldSick = null;
    target.etTreatmentOf = null;
    target.etDoctorName = null;
    target.etDoctorPhone = null;
    target.tvDoctorOrg = null;

    // Each listener is detached before its view reference is dropped, so neither view keeps a path
    // back to the activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;

    this.target = null;
  }
}
