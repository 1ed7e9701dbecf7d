/*
 * Binds UserInfoActivity's head image, its two text rows and its loading layout, and routes clicks
 * on the head to onViewClicked. The head view is also kept in its own field so that unbind can
 * detach its listener; unbind may run only once.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View ivHeadView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The head is found once and serves both the field and the click listener, so the error
    // message for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.userInfo_iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.userInfo_iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been fully
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.stvNickName = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_nickName, "field 'stvNickName'", SuperTextView.class);
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.stvNickName = null;
    target.stvPhone = null;
    target.loadingLayout = null;

    // Removing the listener stops the head view from calling into the activity after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;

    this.target = null;
  }
}
