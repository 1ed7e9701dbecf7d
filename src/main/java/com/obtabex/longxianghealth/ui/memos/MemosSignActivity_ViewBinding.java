/*
 * Looks up the sign-info screen's views inside a given root view, stores them in the target
 * activity's fields, and sends clicks on the user phone, doctor phone and chat views to the
 * activity's one onViewClicked handler through debouncing listeners. The constructor must run
 * before the activity reads any of those fields. unbind clears the fields, detaches the three
 * listeners and nulls target, so it works only once: a second call throws IllegalStateException.
 * Three private View fields keep the clickable views, so their listeners can still be removed
 * after the target's fields have been cleared.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class MemosSignActivity_ViewBinding<T extends MemosSignActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from target.tvUserPhone so that unbind can still reach this view to remove its
   * listener.
   */
  private View tvUserPhoneView;

  private View signInfoStvDoctorPhoneView;

  private View btnChatView;

  @UiThread
  public MemosSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // string names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_tv_userName, "field 'tvUserName'", TextView.class);
    // A view that both fills a field and takes a click handler is found once as a plain View and
    // then cast, so the same instance gets the listener and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.SignPersonInfo_tv_userPhone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.SignPersonInfo_tv_userPhone, "field 'tvUserPhone'", TextView.class);
    tvUserPhoneView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onViewClicked once; the handler tells the three views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fluidLayoutSymptom = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_symptom_fluidLayout, "field 'fluidLayoutSymptom'", FluidLayout.class);
    target.tvAssessmentInfo = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_tv_assessmentInfo, "field 'tvAssessmentInfo'", TextView.class);
    target.fluidLayoutPackage = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_package_fluidLayout, "field 'fluidLayoutPackage'", FluidLayout.class);
    target.tvPackageIntro = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_package_intro, "field 'tvPackageIntro'", TextView.class);
    target.signInfoStvTime = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_signInfo_stv_time, "field 'signInfoStvTime'", SuperTextView.class);
    target.signInfoStvPlace = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_signInfo_stv_place, "field 'signInfoStvPlace'", SuperTextView.class);
    target.signInfoStvOrg = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_signInfo_stv_org, "field 'signInfoStvOrg'", SuperTextView.class);
    target.signInfoStvDoctorName = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_signInfo_stv_doctorName, "field 'signInfoStvDoctorName'", SuperTextView.class);
    // The local variable is reused for each clickable view, so each one is stored in its own field
    // before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.SignPersonInfo_signInfo_stv_doctorPhone, "field 'signInfoStvDoctorPhone' and method 'onViewClicked'");
    target.signInfoStvDoctorPhone = Utils.castView(view, R.id.SignPersonInfo_signInfo_stv_doctorPhone, "field 'signInfoStvDoctorPhone'", SuperTextView.class);
    signInfoStvDoctorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SignPersonInfo_btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.SignPersonInfo_btn_chat, "field 'btnChat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvUserIDcard = Utils.findRequiredViewAsType(source, R.id.SignPersonInfo_tv_userIDcard, "field 'tvUserIDcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of this method, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views so they can be released even if the activity
    // object is still referenced.
    target.titleBar = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.fluidLayoutSymptom = null;
    target.tvAssessmentInfo = null;
    target.fluidLayoutPackage = null;
    target.tvPackageIntro = null;
    target.signInfoStvTime = null;
    target.signInfoStvPlace = null;
    target.signInfoStvOrg = null;
    target.signInfoStvDoctorName = null;
    target.signInfoStvDoctorPhone = null;
    target.btnChat = null;
    target.loadingLayout = null;
    target.tvUserIDcard = null;

    // Removing the listeners matters because each anonymous listener holds target; clearing the
    // kept views afterwards leaves this binding holding no views.
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
    signInfoStvDoctorPhoneView.setOnClickListener(null);
    signInfoStvDoctorPhoneView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;

    // Nulled last, after all work that reads the target.
    this.target = null;
  }
}
