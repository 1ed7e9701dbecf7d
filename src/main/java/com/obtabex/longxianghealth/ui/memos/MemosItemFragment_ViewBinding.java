/*
 * Finds the EasyRecyclerView in the fragment's view tree and assigns it to the fragment's
 * easyRecyclerView field. unbind drops that reference and then its own target, so a second call
 * throws IllegalStateException instead of clearing again.
 */
package com.obtabex.longxianghealth.ui.memos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtabex.longxianghealth.R;

public class MemosItemFragment_ViewBinding<T extends MemosItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemosItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
