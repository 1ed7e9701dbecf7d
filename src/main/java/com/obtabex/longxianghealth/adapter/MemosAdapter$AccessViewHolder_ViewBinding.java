/*
 * Wires the views of an AccessViewHolder row. The constructor finds each view by id under the row
 * root and stores it in the holder's field. It also gives the head image and the write button
 * debounced listeners that forward to the holder's onViewClicked. unbind reverses this by nulling
 * the holder fields and detaching both listeners, and it may run only once per instance.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class MemosAdapter$AccessViewHolder_ViewBinding<T extends MemosAdapter.AccessViewHolder> implements Unbinder {
    protected T target;

    /**
     * Holds the head image view so unbind can detach its listener; the next field does the same
     * for the write button.
     */
    private View view2131296750;

    private View view2131296748;

    @UiThread
    public MemosAdapter$AccessViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from the row, and the
        // description string goes into the message. A missing view therefore fails at bind time
        // rather than as a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.itemAccess_iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.itemAccess_iv_head, "field 'ivHead'", ImageView.class);
        view2131296750 = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_status, "field 'tvStatus'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_type, "field 'tvType'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_record, "field 'tvRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.itemAccess_btn_write, "field 'itemAccessBtnWrite' and method 'onViewClicked'");
        target.itemAccessBtnWrite = Utils.castView(view, R.id.itemAccess_btn_write, "field 'itemAccessBtnWrite'", TextView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimed = Utils.findRequiredViewAsType(source, R.id.itemAccess_tv_timed, "field 'tvTimed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvRecord = null;
        target.itemAccessBtnWrite = null;
        target.tvTimed = null;

        // Clearing the listener drops the anonymous class that captures target, so the view no
        // longer keeps the holder reachable.
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;

        this.target = null;
    }
}
