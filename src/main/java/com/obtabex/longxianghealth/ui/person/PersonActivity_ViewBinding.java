/*
 * Connects the views of a PersonActivity layout to that activity's fields and sends their clicks
 * to it. The constructor looks up every required view by id in the given root view, casts it to
 * the field's type and stores it on the target. For the twelve clickable views it also keeps its
 * own reference and installs a debouncing click listener that calls the target's single
 * onViewClicked handler. unbind() reverses all of this once: it nulls the target's fields,
 * detaches the listeners and drops the target, and a second call throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

/**
 * The type parameter lets the same binding serve PersonActivity or any subclass, because every
 * field it writes is reached through T.
 */
public class PersonActivity_ViewBinding<T extends PersonActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value to recognise that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the other private view fields below hold only the clickable views, so unbind() can
   * remove their listeners after the target's own fields have been nulled.
   */
  private View personChatView;

  private View personMemberView;

  private View personLinearUserView;

  private View personIvUserHeadView;

  private View linearHealthViewerView;

  private View linearHealthPlanView;

  private View linearSignInfoContentView;

  private View linearFamilyMemberView;

  private View linearAccesssTitleView;

  private View linearSignInfoTitleView;

  private View ivAddMemberView;

  private View btnModifyMemberRelationView;

  /**
   * Must run on the UI thread, and the layout must already be attached to source: each lookup
   * throws if an id is missing or the view has the wrong class. The quoted description names the
   * field in that error.
   */
  @UiThread
  public PersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so that the found view can be cast, remembered and given a
    // listener in turn.
    View view;
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.person_titleBar, "field 'titleBar'", TitleBar.class);
    // Clickable views are looked up untyped first, because the raw View is needed both for the
    // cast field and for the listener.
    view = Utils.findRequiredView(source, R.id.person_chat, "field 'personChat' and method 'onViewClicked'");
    target.personChat = Utils.castView(view, R.id.person_chat, "field 'personChat'", TextView.class);
    personChatView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so a double tap does
    // not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method, so the target has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_member, "field 'personMember' and method 'onViewClicked'");
    target.personMember = Utils.castView(view, R.id.person_member, "field 'personMember'", TextView.class);
    personMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBtn = Utils.findRequiredViewAsType(source, R.id.person_linear_btn, "field 'linearBtn'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.person_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.person_tv_userAge, "field 'tvUserAge'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.person_tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.person_tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.fluidLayoutUserTag = Utils.findRequiredViewAsType(source, R.id.person_fluidLayout_userTag, "field 'fluidLayoutUserTag'", FluidLayout.class);
    target.tvTagMore = Utils.findRequiredViewAsType(source, R.id.person_tv_tagMore, "field 'tvTagMore'", TextView.class);
    target.ivUserMore = Utils.findRequiredViewAsType(source, R.id.person_iv_userMore, "field 'ivUserMore'", ImageView.class);
    // The whole user row is clickable, not only its text and icon children bound above.
    view = Utils.findRequiredView(source, R.id.person_linear_user, "field 'personLinearUser' and method 'onViewClicked'");
    target.personLinearUser = Utils.castView(view, R.id.person_linear_user, "field 'personLinearUser'", LinearLayout.class);
    personLinearUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_iv_userHead, "field 'personIvUserHead' and method 'onViewClicked'");
    // Bound as CircleImageView, so the layout must use that class for the user head view or the
    // cast throws.
    target.personIvUserHead = Utils.castView(view, R.id.person_iv_userHead, "field 'personIvUserHead'", CircleImageView.class);
    personIvUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignInfoMore = Utils.findRequiredViewAsType(source, R.id.person_tv_signInfoMore, "field 'tvSignInfoMore'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.person_tv_packageName, "field 'tvPackageName'", TextView.class);
    target.tvPackageTime = Utils.findRequiredViewAsType(source, R.id.person_tv_packageTime, "field 'tvPackageTime'", TextView.class);
    target.linearSignInfo = Utils.findRequiredViewAsType(source, R.id.person_linear_signInfo, "field 'linearSignInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.person_linear_healthViewer, "field 'linearHealthViewer' and method 'onViewClicked'");
    target.linearHealthViewer = Utils.castView(view, R.id.person_linear_healthViewer, "field 'linearHealthViewer'", LinearLayout.class);
    linearHealthViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_healthPlan, "field 'linearHealthPlan' and method 'onViewClicked'");
    target.linearHealthPlan = Utils.castView(view, R.id.person_linear_healthPlan, "field 'linearHealthPlan'", LinearLayout.class);
    linearHealthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccesssTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_accesssTitle, "field 'tvAccesssTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_signInfo_content, "field 'linearSignInfoContent' and method 'onViewClicked'");
    target.linearSignInfoContent = Utils.castView(view, R.id.person_linear_signInfo_content, "field 'linearSignInfoContent'", LinearLayout.class);
    linearSignInfoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_familyMember, "field 'linearFamilyMember' and method 'onViewClicked'");
    target.linearFamilyMember = Utils.castView(view, R.id.person_linear_familyMember, "field 'linearFamilyMember'", LinearLayout.class);
    linearFamilyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerFamilyMember = Utils.findRequiredViewAsType(source, R.id.person_recycler_familyMember, "field 'recyclerFamilyMember'", EasyRecyclerView.class);
    target.ivSignInfoMore = Utils.findRequiredViewAsType(source, R.id.person_iv_signInfoMore, "field 'ivSignInfoMore'", ImageView.class);
    target.ivFamilyMember = Utils.findRequiredViewAsType(source, R.id.person_iv_familyMember, "field 'ivFamilyMember'", ImageView.class);
    target.ivAccesssTitle = Utils.findRequiredViewAsType(source, R.id.person_iv_accesssTitle, "field 'ivAccesssTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_accesssTitle, "field 'linearAccesssTitle' and method 'onViewClicked'");
    target.linearAccesssTitle = Utils.castView(view, R.id.person_linear_accesssTitle, "field 'linearAccesssTitle'", LinearLayout.class);
    linearAccesssTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_signInfoTitle, "field 'linearSignInfoTitle' and method 'onViewClicked'");
    target.linearSignInfoTitle = Utils.castView(view, R.id.person_linear_signInfoTitle, "field 'linearSignInfoTitle'", LinearLayout.class);
    linearSignInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_iv_addMember, "field 'ivAddMember' and method 'onViewClicked'");
    target.ivAddMember = Utils.castView(view, R.id.person_iv_addMember, "field 'ivAddMember'", ImageView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerAccess = Utils.findRequiredViewAsType(source, R.id.person_recycler_access, "field 'recyclerAccess'", EasyRecyclerView.class);
    // Bound like the other plain fields; the target decides when to switch it between its loading,
    // content and error states.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.person_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.person_btn_modifyMemberRelation, "field 'btnModifyMemberRelation' and method 'onViewClicked'");
    target.btnModifyMemberRelation = Utils.castView(view, R.id.person_btn_modifyMemberRelation, "field 'btnModifyMemberRelation'", TextView.class);
    btnModifyMemberRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any earlier one throws, the fields and listeners set before it stay in place
    // because nothing is rolled back.
    target.linearFamilyMemberContent = Utils.findRequiredViewAsType(source, R.id.person_linear_familyMemberContent, "field 'linearFamilyMemberContent'", LinearLayout.class);
  }

  /**
   * Callers that override this must call super, as the annotation requires, or the fields and
   * listeners would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from keeping views alive and makes any later use of a
    // field fail as a null rather than act on a detached view.
    target.titleBar = null;
    target.personChat = null;
    target.personMember = null;
    target.linearBtn = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.fluidLayoutUserTag = null;
    target.tvTagMore = null;
    target.ivUserMore = null;
    target.personLinearUser = null;
    target.personIvUserHead = null;
    target.tvSignInfoMore = null;
    target.tvPackageName = null;
    target.tvPackageTime = null;
    target.linearSignInfo = null;
    target.linearHealthViewer = null;
    target.linearHealthPlan = null;
    target.tvAccesssTitle = null;
    target.linearSignInfoContent = null;
    target.linearFamilyMember = null;
    target.recyclerFamilyMember = null;
    target.ivSignInfoMore = null;
    target.ivFamilyMember = null;
    target.ivAccesssTitle = null;
    target.linearAccesssTitle = null;
    target.linearSignInfoTitle = null;
    target.ivAddMember = null;
    target.recyclerAccess = null;
    target.loadingLayout = null;
    target.btnModifyMemberRelation = null;
    target.linearFamilyMemberContent = null;

    // The listener is removed before the reference is dropped, because afterwards nothing else
    // here can reach the view to detach it.
    personChatView.setOnClickListener(null);
    personChatView = null;
    personMemberView.setOnClickListener(null);
    personMemberView = null;
    personLinearUserView.setOnClickListener(null);
    personLinearUserView = null;
    personIvUserHeadView.setOnClickListener(null);
    personIvUserHeadView = null;
    linearHealthViewerView.setOnClickListener(null);
    linearHealthViewerView = null;
    linearHealthPlanView.setOnClickListener(null);
    linearHealthPlanView = null;
    linearSignInfoContentView.setOnClickListener(null);
    linearSignInfoContentView = null;
    linearFamilyMemberView.setOnClickListener(null);
    linearFamilyMemberView = null;
    linearAccesssTitleView.setOnClickListener(null);
    linearAccesssTitleView = null;
    linearSignInfoTitleView.setOnClickListener(null);
    linearSignInfoTitleView = null;
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
    btnModifyMemberRelationView.setOnClickListener(null);
    btnModifyMemberRelationView = null;

    // Cleared last, so the guard above only trips once every step of the first unbind has
    // finished.
    this.target = null;
  }
}
