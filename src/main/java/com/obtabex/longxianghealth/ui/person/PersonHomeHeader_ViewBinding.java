/*
 * Binds a PersonHomeHeader to its inflated header view and later releases it. The constructor
 * finds the two title and two number TextViews plus the intention and belongs rows, casting each
 * to its declared type. The two rows get debounced click listeners that pass the tapped view to
 * target.onViewClicked, which branches on its id. Both rows are kept in private fields so unbind
 * can remove those listeners, and unbind throws if it runs a second time.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class PersonHomeHeader_ViewBinding<T extends PersonHomeHeader> implements Unbinder {
  protected T target;

  private View view2131297108;

  private View view2131297102;

  /**
   * Reached through ButterKnife.bind in PersonHomeHeader.onBindView; every id below must exist in
   * source, or the lookup throws.
   */
  @UiThread
  public PersonHomeHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntentionTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_intentionTitle, "field 'tvIntentionTitle'", TextView.class);
    target.tvIntentionNumber = Utils.findRequiredViewAsType(source, R.id.person_tv_intentionNumber, "field 'tvIntentionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_intention, "field 'linearIntention' and method 'onViewClicked'");
    target.linearIntention = Utils.castView(view, R.id.person_linear_intention, "field 'linearIntention'", LinearLayout.class);
    view2131297108 = view;
    // A tap on the intention row ends in onViewClicked, which starts PersonListActivity with type
    // 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBelongsTitle = Utils.findRequiredViewAsType(source, R.id.person_tv_belongsTitle, "field 'tvBelongsTitle'", TextView.class);
    target.tvBelongsNumber = Utils.findRequiredViewAsType(source, R.id.person_tv_belongsNumber, "field 'tvBelongsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_linear_belongs, "field 'linearBelongs' and method 'onViewClicked'");
    target.linearBelongs = Utils.castView(view, R.id.person_linear_belongs, "field 'linearBelongs'", LinearLayout.class);
    view2131297102 = view;
    // A tap on the belongs row ends in onViewClicked with type 1.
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
    // Stops a second unbind before it reaches the already-null fields and listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntentionTitle = null;
    target.tvIntentionNumber = null;
    target.linearIntention = null;
    target.tvBelongsTitle = null;
    target.tvBelongsNumber = null;
    target.linearBelongs = null;

    // Removing the listeners drops the views' references to target, which the anonymous listeners
    // captured.
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;

    this.target = null;
  }
}
