/*
 * Connects an UpdatePhoneActivity to its inflated views. The constructor finds the two inputs and
 * the two tappable views under source. Both tappable views get a listener that calls onViewClicked
 * with the tapped view, and that method picks the action by the view's id. unbind clears the
 * fields and both listeners. It throws if the binding was already cleared.
 */
package com.obtabex.longxianghealth.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
    /**
     * The target is held until unbind, which sets it to null to mark the binding as cleared.
     */
    protected T target;

    /**
     * This holds the get-code view, and the next field holds the submit view, so unbind can detach
     * their listeners after the target's fields are cleared.
     */
    private View view2131297555;
    private View view2131297554;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.xetPhone = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_phone, "field 'xetPhone'", XEditText.class);
        View view;
        // The view is fetched as a plain View so it can take the listener, and then it is cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.updatePhone_tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.updatePhone_tv_getCode, "field 'tvGetCode'", TextView.class);
        view2131297555 = view;
        // The clicked view is passed through so the id switch in onViewClicked can pick sending
        // the code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xetCode = Utils.findRequiredViewAsType(source, R.id.updatePhone_xet_code, "field 'xetCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.updatePhone_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.updatePhone_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131297554 = view;
        // Both listeners use the same debounce flag, so a tap on either view in the same frame as
        // the other is dropped.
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
        UpdatePhoneActivity target = this.target;
        // A second call to unbind stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xetPhone = null;
        target.tvGetCode = null;
        target.xetCode = null;
        target.btnSubmit = null;

        // Removing each listener drops the anonymous handlers that hold the target.
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;

        this.target = null;
    }
}
