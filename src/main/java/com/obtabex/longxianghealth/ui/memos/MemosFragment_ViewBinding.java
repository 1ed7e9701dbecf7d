/*
 * Connects MemosFragment's tab layout, pager and filter label to their views by id under a source
 * view, and clears them again in unbind. A missing view or one of the wrong type makes the
 * constructor throw, and unbind may run only once.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class MemosFragment_ViewBinding<T extends MemosFragment> implements Unbinder {
  /**
   * Fragment whose fields are bound; a null value means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public MemosFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.memos_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.memos_viewPager, "field 'viewPager'", ViewPager.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.memos_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment no longer refers to its old views.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvType = null;

    this.target = null;
  }
}
