/*
 * Wires the add-family-member layout into the activity's fields and sends taps on nine of those
 * views to the activity's single onViewClicked handler, which has to tell them apart by the View
 * it receives. The constructor looks up each view by id in source, casts it into the matching
 * activity field, and keeps a private reference to every clickable one. unbind uses those
 * references to detach the listeners, then clears the activity's fields and its own. The
 * constructor must run before the activity reads any bound field. unbind can run only once per
 * instance, because a second call finds target already cleared and throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;

public class AddFamilyMemberActivity_ViewBinding<T extends AddFamilyMemberActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null as the last step of unbind, and the
   * guard at the top of unbind checks for that.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the search view; each of the view
   * fields below does the same job for its own clickable view.
   */
  private View viewBtnSearch;

  private View viewIvCvr;

  private View viewStvGender;

  private View viewStvRelationship;

  private View viewBtnAddMember;

  private View viewStvResidencArea;

  private View viewStvLiveArea;

  private View viewTvIdcardType;

  private View viewStvNation;

  @UiThread
  public AddFamilyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field,
    // remembered for unbind, then given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.person_titleBar, "field 'titleBar'", TitleBar.class);
    target.xetIdcard = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_xet_idcard, "field 'xetIdcard'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.addFamilyMember_btn_search, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so the activity must branch on p0's id
        // to know which was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamilyMember_iv_cvr, "field 'ivCvr' and method 'onViewClicked'");
    target.ivCvr = Utils.castView(view, R.id.addFamilyMember_iv_cvr, "field 'ivCvr'", ImageView.class);
    viewIvCvr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetName = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_xet_name, "field 'xetName'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_stv_gender, "field 'stvGender' and method 'onViewClicked'");
    target.stvGender = Utils.castView(view, R.id.addFamilyMember_stv_gender, "field 'stvGender'", SuperTextView.class);
    viewStvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stvBirth is bound without a listener, so this binding does not route taps on it to
    // onViewClicked.
    target.stvBirth = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_stv_birth, "field 'stvBirth'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_stv_relationship, "field 'stvRelationship' and method 'onViewClicked'");
    target.stvRelationship = Utils.castView(view, R.id.addFamilyMember_stv_relationship, "field 'stvRelationship'", SuperTextView.class);
    viewStvRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamilyMember_tv_addMember, "field 'btnAddMember' and method 'onViewClicked'");
    target.btnAddMember = Utils.castView(view, R.id.addFamilyMember_tv_addMember, "field 'btnAddMember'", TextView.class);
    viewBtnAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetIdcardInput = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_xet_idcard_input, "field 'xetIdcardInput'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_stv_residencArea, "field 'stvResidencArea' and method 'onViewClicked'");
    target.stvResidencArea = Utils.castView(view, R.id.addFamilyMember_stv_residencArea, "field 'stvResidencArea'", SuperTextView.class);
    viewStvResidencArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetResidencAddress = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_xet_residencAddress, "field 'xetResidencAddress'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_stv_liveArea, "field 'stvLiveArea' and method 'onViewClicked'");
    target.stvLiveArea = Utils.castView(view, R.id.addFamilyMember_stv_liveArea, "field 'stvLiveArea'", SuperTextView.class);
    viewStvLiveArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xetLiveAddress = Utils.findRequiredViewAsType(source, R.id.addFamilyMember_xet_liveAddress, "field 'xetLiveAddress'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamilyMember_tv_idcardType, "field 'tvIdcardType' and method 'onViewClicked'");
    target.tvIdcardType = Utils.castView(view, R.id.addFamilyMember_tv_idcardType, "field 'tvIdcardType'", TextView.class);
    viewTvIdcardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamilyMember_stv_nation, "field 'stvNation' and method 'onViewClicked'");
    target.stvNation = Utils.castView(view, R.id.addFamilyMember_stv_nation, "field 'stvNation'", SuperTextView.class);
    viewStvNation = view;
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
    // Stops a second unbind. Without this guard, that call would dereference the view fields that
    // were nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to views from the bound layout.
    target.titleBar = null;
    target.xetIdcard = null;
    target.btnSearch = null;
    target.ivCvr = null;
    target.xetName = null;
    target.stvGender = null;
    target.stvBirth = null;
    target.stvRelationship = null;
    target.btnAddMember = null;
    target.xetIdcardInput = null;
    target.stvResidencArea = null;
    target.xetResidencAddress = null;
    target.stvLiveArea = null;
    target.xetLiveAddress = null;
    target.tvIdcardType = null;
    target.stvNation = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable through its view. Listeners are removed before the references are dropped.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewIvCvr.setOnClickListener(null);
    viewIvCvr = null;
    viewStvGender.setOnClickListener(null);
    viewStvGender = null;
    viewStvRelationship.setOnClickListener(null);
    viewStvRelationship = null;
    viewBtnAddMember.setOnClickListener(null);
    viewBtnAddMember = null;
    viewStvResidencArea.setOnClickListener(null);
    viewStvResidencArea = null;
    viewStvLiveArea.setOnClickListener(null);
    viewStvLiveArea = null;
    viewTvIdcardType.setOnClickListener(null);
    viewTvIdcardType = null;
    viewStvNation.setOnClickListener(null);
    viewStvNation = null;

    // Done last, so that the guard above rejects any later call.
    this.target = null;
  }
}
