/*
 * Binds the SignSureActivity layout to 23 of its fields and routes clicks on 7 of them to
 * onViewClicked. The constructor looks up every view by id and checks its type. unbind clears the
 * same 23 fields, detaches the 7 listeners and may run only once.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;

public class SignSureActivity_ViewBinding<T extends SignSureActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view: doctor team, householder id type, package choice, relationship,
   * submit, send SMS and label. unbind uses them to remove listeners after the activity's own
   * fields are set to null.
   */
  private View doctorTeamView;
  private View householdhIdTypeView;
  private View selectPackageView;
  private View relationshipView;
  private View submitView;
  private View sendSMSView;
  private View labelView;

  @UiThread
  public SignSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_stv_doctorName, "field 'stvDoctorName'", SuperTextView.class);
    // Clickable views are first found as plain views so the listener can be set on them, then cast
    // to their field type. The listener's message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.signSure_stv_doctorTeam, "field 'stvDoctorTeam' and method 'onViewClicked'");
    target.stvDoctorTeam = Utils.castView(view, R.id.signSure_stv_doctorTeam, "field 'stvDoctorTeam'", SuperTextView.class);
    doctorTeamView = view;
    // All seven listeners forward to the single onViewClicked, which tells them apart by the
    // clicked view's id. Each is a DebouncingOnClickListener, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResidencAddress = Utils.findRequiredViewAsType(source, R.id.signSure_tv_residencAddress, "field 'tvResidencAddress'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.signSure_tv_currentAddress, "field 'tvCurrentAddress'", TextView.class);
    target.stvTime = Utils.findRequiredViewAsType(source, R.id.signSure_stv_time, "field 'stvTime'", SuperTextView.class);
    target.linearDoctorInfo = Utils.findRequiredViewAsType(source, R.id.signSure_linear_doctorInfo, "field 'linearDoctorInfo'", LinearLayout.class);
    target.stvName = Utils.findRequiredViewAsType(source, R.id.signSure_stv_name, "field 'stvName'", SuperTextView.class);
    target.stvGender = Utils.findRequiredViewAsType(source, R.id.signSure_stv_gender, "field 'stvGender'", SuperTextView.class);
    target.stvIdCard = Utils.findRequiredViewAsType(source, R.id.signSure_stv_idCard, "field 'stvIdCard'", SuperTextView.class);
    target.linearResidentInfo = Utils.findRequiredViewAsType(source, R.id.signSure_linear_residentInfo, "field 'linearResidentInfo'", LinearLayout.class);
    // The id and field keep their spelling, householdhIdType. Renaming either the field or the id
    // here without the other breaks binding.
    view = Utils.findRequiredView(source, R.id.signSure_stv_householdhIdType, "field 'stvHouseholdhIdType' and method 'onViewClicked'");
    target.stvHouseholdhIdType = Utils.castView(view, R.id.signSure_stv_householdhIdType, "field 'stvHouseholdhIdType'", SuperTextView.class);
    householdhIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetHouseholdIdCard = Utils.findRequiredViewAsType(source, R.id.signSure_xet_householdIdCard, "field 'xetHouseholdIdCard'", XEditText.class);
    // The package chooser is a TextView, not a SuperTextView like the other clickable rows, so
    // castView checks against TextView.class.
    view = Utils.findRequiredView(source, R.id.signSure_tv_selectPackage, "field 'tvSelectPackage' and method 'onViewClicked'");
    target.tvSelectPackage = Utils.castView(view, R.id.signSure_tv_selectPackage, "field 'tvSelectPackage'", TextView.class);
    selectPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signSure_stv_relationship, "field 'stvRelationship' and method 'onViewClicked'");
    target.stvRelationship = Utils.castView(view, R.id.signSure_stv_relationship, "field 'stvRelationship'", SuperTextView.class);
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearHouseholderInfo = Utils.findRequiredViewAsType(source, R.id.signSure_linear_householderInfo, "field 'linearHouseholderInfo'", LinearLayout.class);
    target.xetPhone = Utils.findRequiredViewAsType(source, R.id.signSure_xet_phone, "field 'xetPhone'", XEditText.class);
    // This id has no signSure_ prefix and, like title_bar below, is looked up by its bare layout
    // name.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.signSure_tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // Submit is bound as a TextView. Its clicks reach onViewClicked like the other rows, so any
    // guard against repeated submits beyond debouncing must live there.
    view = Utils.findRequiredView(source, R.id.signSure_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.signSure_tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetSMSCode = Utils.findRequiredViewAsType(source, R.id.signSure_xet_SMSCode, "field 'xetSMSCode'", XEditText.class);
    // The field is named btnSendSMS but bound from the id signSure_tv_sendSMS and cast to
    // TextView. The error messages use the field name.
    view = Utils.findRequiredView(source, R.id.signSure_tv_sendSMS, "field 'btnSendSMS' and method 'onViewClicked'");
    target.btnSendSMS = Utils.castView(view, R.id.signSure_tv_sendSMS, "field 'btnSendSMS'", TextView.class);
    sendSMSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the seven click targets. Adding another means a new View field here, a listener
    // in this constructor, and a matching clear-and-detach step in unbind.
    view = Utils.findRequiredView(source, R.id.signSure_stv_label, "field 'stvLabel' and method 'onViewClicked'");
    target.stvLabel = Utils.castView(view, R.id.signSure_stv_label, "field 'stvLabel'", SuperTextView.class);
    labelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stvDoctorName = null;
    target.stvDoctorTeam = null;
    target.tvResidencAddress = null;
    target.tvCurrentAddress = null;
    target.stvTime = null;
    target.linearDoctorInfo = null;
    target.stvName = null;
    target.stvGender = null;
    target.stvIdCard = null;
    target.linearResidentInfo = null;
    target.stvHouseholdhIdType = null;
    target.xetHouseholdIdCard = null;
    target.tvSelectPackage = null;
    target.stvRelationship = null;
    target.linearHouseholderInfo = null;
    target.xetPhone = null;
    target.easyRecyclerView = null;
    target.titleBar = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.xetSMSCode = null;
    target.btnSendSMS = null;
    target.stvLabel = null;

    // Listeners are removed through the fields held here, not the activity's, because the
    // activity's references were nulled above.
    doctorTeamView.setOnClickListener(null);
    doctorTeamView = null;
    householdhIdTypeView.setOnClickListener(null);
    householdhIdTypeView = null;
    selectPackageView.setOnClickListener(null);
    selectPackageView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sendSMSView.setOnClickListener(null);
    sendSMSView = null;
    labelView.setOnClickListener(null);
    labelView = null;

    this.target = null;
  }
}
