/*
 * Binds LoginActivity's phone, password, login and organisation views from the given source view,
 * and routes login button clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields and detaches the listener, and may run only once.
 */
package com.obtabex.longxianghealth.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginTvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", XEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.login_et_psw, "field 'etPsw'", XEditText.class);
    View view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
    // The button is kept so that unbind can remove its click listener.
    loginTvLoginView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // sends a single login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.login_tv_org, "field 'tvOrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPsw = null;
    target.tvLogin = null;
    target.tvOrg = null;

    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;

    this.target = null;
  }
}
