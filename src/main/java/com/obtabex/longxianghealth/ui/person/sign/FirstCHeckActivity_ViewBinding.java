/*
 * Binds FirstCHeckActivity's title bar and AgentWebView from its layout by id, and nulls those
 * fields again on unbind.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.just.agentweb.AgentWebView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class FirstCHeckActivity_ViewBinding<T extends FirstCHeckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FirstCHeckActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.firstCheck_titleBar, "field 'titleBar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.firstCheck__webview, "field 'webview'", AgentWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
  }
}
