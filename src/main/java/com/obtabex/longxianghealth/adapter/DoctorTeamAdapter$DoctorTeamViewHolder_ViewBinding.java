/*
 * Links a DoctorTeamViewHolder to its team name and team info text views with ButterKnife. unbind
 * clears both fields and the target.
 */
package com.obtabex.longxianghealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding<T extends DoctorTeamAdapter.DoctorTeamViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorTeamAdapter$DoctorTeamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is absent or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvInfo = null;

    this.target = null;
  }
}
