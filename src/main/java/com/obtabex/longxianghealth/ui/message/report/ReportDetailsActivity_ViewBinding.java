/*
 * Looks up each required view of a ReportDetailsActivity layout by id, casts it to its expected
 * widget type and stores it in the activity's fields. It also routes clicks on the submit button
 * to the activity's onViewClicked. All lookups happen in the constructor, so a missing id or a
 * wrong widget type fails there rather than on later use. unbind reverses the work by nulling
 * every field it set and detaching the click listener, and may run only once per instance.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.loper7.base.widget.PriceTextView;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class ReportDetailsActivity_ViewBinding<T extends ReportDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the raw submit view apart from the activity field so unbind can still remove its click
   * listener after target.btnSubmit has been nulled.
   */
  private View btnSubmitView;

  @UiThread
  public ReportDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeAndType = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_timeAndType, "field 'tvTimeAndType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_price, "field 'tvPrice'", PriceTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.tvImgTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImgTag'", TextView.class);
    View view;
    // Fetched as a plain View first because the same instance is both cast into the field and
    // given the click listener; the description names both uses so a lookup error points at
    // either.
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.reportDetails_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reportDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    target.relativeSubmit = Utils.findRequiredViewAsType(source, R.id.reportDetails_relative_submit, "field 'relativeSubmit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvTimeAndType = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.recyclerImg = null;
    target.tvImgTag = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
    target.relativeSubmit = null;

    // Clearing the listener drops the anonymous listener's reference to target, so the activity is
    // no longer reachable through the view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
