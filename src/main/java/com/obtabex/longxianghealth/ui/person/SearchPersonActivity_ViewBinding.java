/*
 * Finds the three views of SearchPersonActivity by id in the given root view and assigns them to
 * its fields; unbind releases them. unbind may run only once, because a second call finds target
 * null and throws.
 */
package com.obtabex.longxianghealth.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class SearchPersonActivity_ViewBinding<T extends SearchPersonActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SearchPersonActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing or the view
        // has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.person_et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.titleBar = null;
        target.easyRecyclerView = null;
        target.etSearch = null;

        // Clearing target marks this binding as spent.
        this.target = null;
    }
}
