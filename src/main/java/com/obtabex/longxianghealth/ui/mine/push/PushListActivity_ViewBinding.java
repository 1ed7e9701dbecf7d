/*
 * Connects PushListActivity's title bar and list fields to the views in its layout and later
 * releases them. The constructor looks up both views as required, typed views, and unbind nulls
 * them and then the target, so a second unbind throws.
 */
package com.obtabex.longxianghealth.ui.mine.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class PushListActivity_ViewBinding<T extends PushListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PushListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The layout must contain both ids, or the lookup fails and names the missing field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.easyRecyclerView = null;

        this.target = null;
    }
}
