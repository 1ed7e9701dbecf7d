/*
 * Binds the profile screen's views into the fragment: each view is looked up by id in the given
 * tree and stored in its field, and the tappable ones also get a listener that forwards the tapped
 * view to the fragment's onViewClicked. The tappable views are kept in private fields so unbind
 * can detach their listeners; unbind then clears every fragment field and the target, and a second
 * call throws.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.longxianghealth.R;

/**
 * The type parameter lets the same binding serve MineFragment or any subclass of it.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one tappable view only so unbind can remove its click listener;
   * views without listeners are not kept.
   */
  private View ivHeadView;

  private View tvNameView;

  private View tvNewDynamicsView;

  private View myIvErweimaView;

  private View myIvSaoyisaoView;

  private View myTvMyDynamicsView;

  private View myTvMyPushView;

  private View myTvMyTeamView;

  private View myTvFeedbackView;

  private View myTvSettingView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each tappable view across lookup, cast and listener registration.
    View view;
    // Display-only views are fetched and typed in one step and get no listener.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.my_iv_headerBackground, "field 'ivBackground'", ImageView.class);
    // Tappable views are fetched untyped first because the same View is stored for unbind and
    // given the listener; the description string names both the field and the method in the error
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.my_iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.my_iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which has
    // to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.my_tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_newDynamics, "field 'tvNewDynamics' and method 'onViewClicked'");
    target.tvNewDynamics = Utils.castView(view, R.id.my_tv_newDynamics, "field 'tvNewDynamics'", TextView.class);
    tvNewDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_erweima, "field 'myIvErweima' and method 'onViewClicked'");
    target.myIvErweima = Utils.castView(view, R.id.my_iv_erweima, "field 'myIvErweima'", ImageView.class);
    myIvErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_saoyisao, "field 'myIvSaoyisao' and method 'onViewClicked'");
    target.myIvSaoyisao = Utils.castView(view, R.id.my_iv_saoyisao, "field 'myIvSaoyisao'", ImageView.class);
    myIvSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyReplyNumber = Utils.findRequiredViewAsType(source, R.id.my_tv_myReplyNumber, "field 'tvMyReplyNumber'", TextView.class);
    target.tvMySignNumber = Utils.findRequiredViewAsType(source, R.id.my_tv_mySignNumber, "field 'tvMySignNumber'", TextView.class);
    // The five SuperTextView rows below repeat the lookup, cast, keep and listen pattern of the
    // header views.
    view = Utils.findRequiredView(source, R.id.my_tv_myDynamics, "field 'myTvMyDynamics' and method 'onViewClicked'");
    target.myTvMyDynamics = Utils.castView(view, R.id.my_tv_myDynamics, "field 'myTvMyDynamics'", SuperTextView.class);
    myTvMyDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myPush, "field 'myTvMyPush' and method 'onViewClicked'");
    target.myTvMyPush = Utils.castView(view, R.id.my_tv_myPush, "field 'myTvMyPush'", SuperTextView.class);
    myTvMyPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_myTeam, "field 'myTvMyTeam' and method 'onViewClicked'");
    target.myTvMyTeam = Utils.castView(view, R.id.my_tv_myTeam, "field 'myTvMyTeam'", SuperTextView.class);
    myTvMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_feedback, "field 'myTvFeedback' and method 'onViewClicked'");
    target.myTvFeedback = Utils.castView(view, R.id.my_tv_feedback, "field 'myTvFeedback'", SuperTextView.class);
    myTvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tv_setting, "field 'myTvSetting' and method 'onViewClicked'");
    target.myTvSetting = Utils.castView(view, R.id.my_tv_setting, "field 'myTvSetting'", SuperTextView.class);
    myTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound last and, like the two counters, without a listener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the fragment's view fields first, then detaches and drops each kept view's listener, and
   * finally clears target so that a repeated call hits the exception below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackground = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNewDynamics = null;
    target.myIvErweima = null;
    target.myIvSaoyisao = null;
    target.tvMyReplyNumber = null;
    target.tvMySignNumber = null;
    target.myTvMyDynamics = null;
    target.myTvMyPush = null;
    target.myTvMyTeam = null;
    target.myTvFeedback = null;
    target.myTvSetting = null;
    target.swipeRefreshLayout = null;

    // Removing the listener matters because it holds the fragment; nulling only the field would
    // leave the view pointing back to it.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvNewDynamicsView.setOnClickListener(null);
    tvNewDynamicsView = null;
    myIvErweimaView.setOnClickListener(null);
    myIvErweimaView = null;
    myIvSaoyisaoView.setOnClickListener(null);
    myIvSaoyisaoView = null;
    myTvMyDynamicsView.setOnClickListener(null);
    myTvMyDynamicsView = null;
    myTvMyPushView.setOnClickListener(null);
    myTvMyPushView = null;
    myTvMyTeamView.setOnClickListener(null);
    myTvMyTeamView = null;
    myTvFeedbackView.setOnClickListener(null);
    myTvFeedbackView = null;
    myTvSettingView.setOnClickListener(null);
    myTvSettingView = null;

    this.target = null;
  }
}
