/*
 * Connects PushDetailsActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each of the twelve fields by resource id and casts it to the field's
 * type, and that lookup fails with the quoted field name when a view is missing or has the wrong
 * type. unbind nulls every field and then drops the target, so a binding can be cleared only once.
 */
package com.obtabex.longxianghealth.ui.mine.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;

public class PushDetailsActivity_ViewBinding<T extends PushDetailsActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public PushDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so the layout must contain every id listed here, including the
        // image ids prefixed reportDetails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pushDetails_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.pushDetails_tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.pushDetails_tv_content, "field 'tvContent'", TextView.class);
        target.recyclerPeople = Utils.findRequiredViewAsType(source, R.id.pushDetails_recyclerPeople, "field 'recyclerPeople'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.pushDetails_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.pushDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImgTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImgTag'", TextView.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.recyclerPeople = null;
        target.nestedScrollView = null;
        target.loadingLayout = null;
        target.recyclerImg = null;
        target.tvImgTag = null;
        target.mBg = null;
        target.mPhotoView = null;
        target.mParent = null;

        // Dropping the reference lets the activity be collected and marks this binding as cleared.
        this.target = null;
    }
}
