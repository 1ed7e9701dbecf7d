/*
 * Connects an UpdatePasswordActivity to its inflated views. The constructor looks up each input
 * and the submit button under source and stores them in the target's fields. It also routes submit
 * clicks to onViewClicked. unbind undoes both steps and may run only once per binding.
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

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
    /**
     * The target is held until unbind; null marks a binding that has already been cleared.
     */
    protected T target;

    /**
     * This keeps the submit view so unbind can detach its listener after the target's field has
     * been cleared.
     */
    private View view2131297550;

    @UiThread
    public UpdatePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.xetOldPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_oldPassword, "field 'xetOldPassword'", XEditText.class);
        target.xetNewPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_newPassword, "field 'xetNewPassword'", XEditText.class);
        target.xetRePassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_rePassword, "field 'xetRePassword'", XEditText.class);
        View view;
        // The lookup and the cast are separate steps because the same view is needed as a plain
        // View to register the listener.
        view = Utils.findRequiredView(source, R.id.updatePassword_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.updatePassword_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131297550 = view;
        // The debouncing listener drops a repeat tap within the same frame, so a quick double tap
        // sends one password update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // Calling unbind a second time ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xetOldPassword = null;
        target.xetNewPassword = null;
        target.xetRePassword = null;
        target.btnSubmit = null;

        // Removing the listener drops the anonymous class's reference to the target.
        view2131297550.setOnClickListener(null);
        view2131297550 = null;

        this.target = null;
    }
}
