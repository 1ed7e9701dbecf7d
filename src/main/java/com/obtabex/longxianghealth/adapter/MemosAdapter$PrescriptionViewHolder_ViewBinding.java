/*
 * Wires the four views of a PrescriptionViewHolder row by id into the holder's fields. No click
 * listeners are attached, so unbind only nulls those fields and clears the target.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class MemosAdapter$PrescriptionViewHolder_ViewBinding<T extends MemosAdapter.PrescriptionViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MemosAdapter$PrescriptionViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the row or the view
        // is not of the given class.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.itemPrescription_iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.itemPrescription_tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemPrescription_tv_status, "field 'tvStatus'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.itemPrescription_tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvDesc = null;

        this.target = null;
    }
}
