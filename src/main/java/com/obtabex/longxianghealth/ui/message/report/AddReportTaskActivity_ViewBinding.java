/*
 * Connects AddReportTaskActivity's title bar and text field to the views with matching ids in the
 * given layout, and clears them on unbind. The constructor fails if either id is missing or has
 * the wrong type.
 */
package com.obtabex.longxianghealth.ui.message.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loper7.base.widget.TitleBar;
import com.obtabex.longxianghealth.R;

public class AddReportTaskActivity_ViewBinding<T extends AddReportTaskActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddReportTaskActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.addDReportTask_et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.etContent = null;
        this.target = null;
    }
}
