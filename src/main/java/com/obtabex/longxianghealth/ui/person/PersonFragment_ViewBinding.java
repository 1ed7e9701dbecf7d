/*
 * Binds the views of a PersonFragment layout to the fragment's fields by id, and routes clicks on
 * the intention layout, the belongs layout and the search text to the fragment's single
 * onViewClicked method. The constructor needs the inflated root view and fills every field before
 * returning. It throws if a required id is missing or its view has the wrong type. unbind nulls
 * those fields, detaches the three listeners and clears target, so a second unbind throws instead
 * of running again.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * Reference to the bound fragment; it is set to null at the end of unbind, and that null is what
   * the guard in unbind checks for.
   */
  protected T target;

  /**
   * Each of the three clickable views is kept here only so unbind can remove its click listener
   * later.
   */
  private View view2131297108;

  private View view2131297102;

  private View view2131297126;

  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntentionTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_intentionTitle, "field 'tvIntentionTitle'", TextView.class);
    target.tvIntentionNumber = Utils.findRequiredViewAsType(source, R.id.person_tv_intentionNumber, "field 'tvIntentionNumber'", TextView.class);
    // findRequiredView throws if the id is absent; the message text names both the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.person_linear_intention, "field 'linearIntention' and method 'onViewClicked'");
    target.linearIntention = Utils.castView(view, R.id.person_linear_intention, "field 'linearIntention'", LinearLayout.class);
    view2131297108 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so only one of them reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the fragment must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvBelongsTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_belongsTitle, "field 'tvBelongsTitle'", TextView.class);
    target.tvBelongsNumber = Utils.findRequiredViewAsType(source, R.id.person_tv_belongsNumber, "field 'tvBelongsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_belongs, "field 'linearBelongs' and method 'onViewClicked'");
    target.linearBelongs = Utils.castView(view, R.id.person_linear_belongs, "field 'linearBelongs'", LinearLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.person_refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.person_tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.person_tv_search, "field 'tvSearch'", TextView.class);
    view2131297126 = view;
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
    // Makes unbind usable only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntentionTitle = null;
    target.tvIntentionNumber = null;
    target.linearIntention = null;
    target.tvBelongsTitle = null;
    target.tvBelongsNumber = null;
    target.linearBelongs = null;
    target.easyRecyclerView = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvSearch = null;

    // Listeners are removed before the references are dropped, because the views would otherwise
    // keep the anonymous listeners that capture target.
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;

    // Cleared last, so a later unbind call fails at the guard above.
    this.target = null;
  }
}
