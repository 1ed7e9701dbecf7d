/*
 * Wires the views of a ReservationViewHolder row. Each view is found by id under the row root and
 * stored in a holder field. The head image and the grey and blue buttons get debounced listeners
 * that forward to the holder's onViewClicked. The holder's setData later replaces the head image's
 * listener with its own, so unbind detaches whichever listener that view holds by then. unbind
 * nulls the fields, detaches the three listeners and clears the target, and it throws if called
 * twice.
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

public class MemosAdapter$ReservationViewHolder_ViewBinding<T extends MemosAdapter.ReservationViewHolder> implements Unbinder {
    protected T target;

    /**
     * Head image view, kept so unbind can detach its listener; the two fields below hold the grey
     * and blue buttons for the same reason.
     */
    private View view2131296758;

    private View view2131296775;

    private View view2131296774;

    @UiThread
    public MemosAdapter$ReservationViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The head image and name use itemDoctorDesc ids while the rest use itemReservation ids.
        // All of them must exist in the row layout, or binding throws.
        view = Utils.findRequiredView(source, R.id.itemDoctorDesc_iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.itemDoctorDesc_iv_head, "field 'ivHead'", ImageView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.itemDoctorDesc_tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_status, "field 'tvStatus'", TextView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.itemReservation_btn_gary, "field 'btnGary' and method 'onViewClicked'");
        target.btnGary = Utils.castView(view, R.id.itemReservation_btn_gary, "field 'btnGary'", TextView.class);
        view2131296775 = view;
        // Both buttons and the head share one handler, and onViewClicked tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemReservation_btn_blue, "field 'btnBlue' and method 'onViewClicked'");
        target.btnBlue = Utils.castView(view, R.id.itemReservation_btn_blue, "field 'btnBlue'", TextView.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.itemReservation_tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated call, so a double unbind is not silent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvTimeDesc = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.btnGary = null;
        target.btnBlue = null;
        target.tvType = null;

        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;

        this.target = null;
    }
}
