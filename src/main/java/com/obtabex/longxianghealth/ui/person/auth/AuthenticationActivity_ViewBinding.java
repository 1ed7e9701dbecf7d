/*
 * Connects an authentication activity to its layout: the constructor finds each required view by
 * id, checks its type, stores it in the activity's fields and hooks up the clickable views, and
 * unbind later undoes all of it. Every click listener forwards to the activity's single
 * onViewClicked, so that method must tell the views apart by the View it receives. The clickable
 * views are also kept in private fields here, because unbind needs them to detach their listeners
 * after the activity's fields have been cleared. The constructor runs once, then unbind at most
 * once.
 */
package com.obtabex.longxianghealth.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null at the end of unbind, which is how
   * a second unbind call is detected.
   */
  protected T target;

  /**
   * These private references exist only for views that get a click listener, so unbind can remove
   * those listeners; display-only views need no copy here.
   */
  private View ivCardZhengView;

  private View btnSubmitZhengView;

  private View ivCardFanView;

  private View btnSubmitFanView;

  private View tvAreaView;

  private View tvAgreementView;

  private View tvOpenAuthByInputView;

  private View tvHouseholdAreaView;

  private View btnSubmitView;

  /**
   * Must run on the UI thread, after the layout is inflated, because it reads views out of source.
   * If any lookup fails, it throws part-way, and the fields and listeners set before that point
   * stay set.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view has this id; the description
    // string only serves to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.auth_iv_card_zheng, "field 'ivCardZheng' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws rather than returning a view of
    // the wrong type.
    target.ivCardZheng = Utils.castView(view, R.id.auth_iv_card_zheng, "field 'ivCardZheng'", ImageView.class);
    ivCardZhengView = view;
    // The debouncing listener drops a click that arrives before its re-enable step, posted to the
    // view, has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches no listener.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardSex, "field 'tvCardSex'", TextView.class);
    target.tvCardNation = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNation, "field 'tvCardNation'", TextView.class);
    target.tvCardBirthday = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardBirthday, "field 'tvCardBirthday'", TextView.class);
    target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardAddress, "field 'tvCardAddress'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng' and method 'onViewClicked'");
    target.btnSubmitZheng = Utils.castView(view, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng'", TextView.class);
    btnSubmitZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_iv_card_fan, "field 'ivCardFan' and method 'onViewClicked'");
    target.ivCardFan = Utils.castView(view, R.id.auth_iv_card_fan, "field 'ivCardFan'", ImageView.class);
    ivCardFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardOffice = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardOffice, "field 'tvCardOffice'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardTime, "field 'tvCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_fan, "field 'btnSubmitFan' and method 'onViewClicked'");
    target.btnSubmitFan = Utils.castView(view, R.id.auth_btn_submit_fan, "field 'btnSubmitFan'", TextView.class);
    btnSubmitFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearZheng = Utils.findRequiredViewAsType(source, R.id.auth_linear_zheng, "field 'linearZheng'", LinearLayout.class);
    target.linearFan = Utils.findRequiredViewAsType(source, R.id.auth_linear_fan, "field 'linearFan'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'titleBar'", TitleBar.class);
    // These ids use the addAddress_ prefix rather than auth_, so the layout this binding is given
    // must contain views with exactly those ids.
    view = Utils.findRequiredView(source, R.id.addAddress_tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.addAddress_tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeigh = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_neigh, "field 'tvNeigh'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_et_address, "field 'etAddress'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.auth_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auth_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.auth_tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_tv_openAuthByInput, "field 'tvOpenAuthByInput' and method 'onViewClicked'");
    target.tvOpenAuthByInput = Utils.castView(view, R.id.auth_tv_openAuthByInput, "field 'tvOpenAuthByInput'", TextView.class);
    tvOpenAuthByInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea' and method 'onViewClicked'");
    target.tvHouseholdArea = Utils.castView(view, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea'", TextView.class);
    tvHouseholdAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseholdNeigh = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_household_neigh, "field 'tvHouseholdNeigh'", TextView.class);
    target.tvHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_household_address, "field 'tvHouseholdAddress'", TextView.class);
    // The submit button gets a listener but no activity field; btnSubmitView is the only reference
    // held to it.
    view = Utils.findRequiredView(source, R.id.auth_btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // A second call finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset to null; code in the activity that runs after
    // unbind must expect these fields to be null.
    target.ivCardZheng = null;
    target.tvCardName = null;
    target.tvCardSex = null;
    target.tvCardNation = null;
    target.tvCardBirthday = null;
    target.tvCardAddress = null;
    target.tvCardNumber = null;
    target.btnSubmitZheng = null;
    target.ivCardFan = null;
    target.tvCardOffice = null;
    target.tvCardTime = null;
    target.btnSubmitFan = null;
    target.linearZheng = null;
    target.linearFan = null;
    target.titleBar = null;
    target.tvArea = null;
    target.tvNeigh = null;
    target.etAddress = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvOpenAuthByInput = null;
    target.tvHouseholdArea = null;
    target.tvHouseholdNeigh = null;
    target.tvHouseholdAddress = null;

    // Setting a null listener detaches the lambda-like inner class that holds the target, then the
    // local reference is dropped too.
    ivCardZhengView.setOnClickListener(null);
    ivCardZhengView = null;
    btnSubmitZhengView.setOnClickListener(null);
    btnSubmitZhengView = null;
    ivCardFanView.setOnClickListener(null);
    ivCardFanView = null;
    btnSubmitFanView.setOnClickListener(null);
    btnSubmitFanView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvOpenAuthByInputView.setOnClickListener(null);
    tvOpenAuthByInputView = null;
    tvHouseholdAreaView.setOnClickListener(null);
    tvHouseholdAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last, so the null check above can only see null after a full pass through this
    // method.
    this.target = null;
  }
}
