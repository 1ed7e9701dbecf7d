/*
 * Wires a PersonHeader to the child views of a given root view, and later undoes that wiring. The
 * constructor finds each required child by its R.id, casts it to the declared widget type and
 * stores it in a field of the target. Eight of those children also get a click listener that
 * forwards to target.onViewClicked. Those eight views are kept in private fields so unbind can
 * detach their listeners. unbind may run only once after construction, because it clears target
 * and throws on any later call.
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
import com.obtabex.longxianghealth.R;

public class PersonHeader_ViewBinding<T extends PersonHeader> implements Unbinder {
  /**
   * Held until unbind sets it to null; unbind uses a null here to detect a second call.
   */
  protected T target;

  /**
   * Each of the eight view fields holds one clickable child so unbind can remove its listener; the
   * number in each name is kept as it stands.
   */
  private View view2131297112;

  private View view2131297099;

  private View view2131297107;

  private View view2131297106;

  private View view2131297111;

  private View view2131297104;

  private View view2131297101;

  private View view2131297110;

  @UiThread
  public PersonHeader_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable child, so the same instance can be cast into the target's field,
    // remembered for unbind and given a listener.
    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.person_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.person_tv_userAge, "field 'tvUserAge'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.person_tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.person_tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.fluidLayoutUserTag = Utils.findRequiredViewAsType(source, R.id.person_fluidLayout_userTag, "field 'fluidLayoutUserTag'", FluidLayout.class);
    target.tvTagMore = Utils.findRequiredViewAsType(source, R.id.person_tv_tagMore, "field 'tvTagMore'", TextView.class);
    target.ivUserMore = Utils.findRequiredViewAsType(source, R.id.person_iv_userMore, "field 'ivUserMore'", ImageView.class);
    // Clickable children take three steps instead of one: find the untyped view, cast it into the
    // target's field, then keep it in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.person_linear_user, "field 'personLinearUser' and method 'onViewClicked'");
    target.personLinearUser = Utils.castView(view, R.id.person_linear_user, "field 'personLinearUser'", LinearLayout.class);
    view2131297112 = view;
    // DebouncingOnClickListener drops a click that comes right after a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the tapped view, so onViewClicked must
        // branch on p0's id to tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_iv_userHead, "field 'personIvUserHead' and method 'onViewClicked'");
    target.personIvUserHead = Utils.castView(view, R.id.person_iv_userHead, "field 'personIvUserHead'", CircleImageView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are just looked up and cast; they get no listener and need no private
    // field.
    target.tvSignInfoMore = Utils.findRequiredViewAsType(source, R.id.person_tv_signInfoMore, "field 'tvSignInfoMore'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.person_tv_packageName, "field 'tvPackageName'", TextView.class);
    target.tvPackageTime = Utils.findRequiredViewAsType(source, R.id.person_tv_packageTime, "field 'tvPackageTime'", TextView.class);
    target.linearSignInfo = Utils.findRequiredViewAsType(source, R.id.person_linear_signInfo, "field 'linearSignInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.person_linear_healthViewer, "field 'linearHealthViewer' and method 'onViewClicked'");
    target.linearHealthViewer = Utils.castView(view, R.id.person_linear_healthViewer, "field 'linearHealthViewer'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_healthPlan, "field 'linearHealthPlan' and method 'onViewClicked'");
    target.linearHealthPlan = Utils.castView(view, R.id.person_linear_healthPlan, "field 'linearHealthPlan'", LinearLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccesssTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_accesssTitle, "field 'tvAccesssTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_signInfo_content, "field 'linearSignInfoContent' and method 'onViewClicked'");
    target.linearSignInfoContent = Utils.castView(view, R.id.person_linear_signInfo_content, "field 'linearSignInfoContent'", LinearLayout.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_familyMember, "field 'linearFamilyMember' and method 'onViewClicked'");
    target.linearFamilyMember = Utils.castView(view, R.id.person_linear_familyMember, "field 'linearFamilyMember'", LinearLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The family member list is bound only as an EasyRecyclerView; its adapter and items are not
    // touched here.
    target.recyclerFamilyMember = Utils.findRequiredViewAsType(source, R.id.person_recycler_familyMember, "field 'recyclerFamilyMember'", EasyRecyclerView.class);
    target.ivSignInfoMore = Utils.findRequiredViewAsType(source, R.id.person_iv_signInfoMore, "field 'ivSignInfoMore'", ImageView.class);
    target.ivFamilyMember = Utils.findRequiredViewAsType(source, R.id.person_iv_familyMember, "field 'ivFamilyMember'", ImageView.class);
    target.ivAccesssTitle = Utils.findRequiredViewAsType(source, R.id.person_iv_accesssTitle, "field 'ivAccesssTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_accesssTitle, "field 'linearAccesssTitle' and method 'onViewClicked'");
    target.linearAccesssTitle = Utils.castView(view, R.id.person_linear_accesssTitle, "field 'linearAccesssTitle'", LinearLayout.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_linear_signInfoTitle, "field 'linearSignInfoTitle' and method 'onViewClicked'");
    target.linearSignInfoTitle = Utils.castView(view, R.id.person_linear_signInfoTitle, "field 'linearSignInfoTitle'", LinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, but like every other lookup it throws if the id is absent from source.
    target.ivAddMember = Utils.findRequiredViewAsType(source, R.id.person_iv_addMember, "field 'ivAddMember'", ImageView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version so every field
   * and listener gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops its references to the view tree, so the target can
    // outlive the layout without holding it.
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

    // Each listener is removed before its view reference is dropped; the listeners capture target,
    // so leaving them set would keep target reachable from those views.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    // Cleared last; after this, any further unbind call throws at the check above.
    this.target = null;
  }
}
