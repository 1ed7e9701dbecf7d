/*
 * Binds SignAttachmentActivity's two previews, three buttons and two check boxes to its fields,
 * and wires each button's click to onViewClicked. unbind undoes both, clearing the fields and
 * detaching the listeners.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtabex.longxianghealth.R;

public class SignAttachmentActivity_ViewBinding<T extends SignAttachmentActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well as in the activity's fields, so unbind can
   * still detach their listeners after the activity's fields are nulled.
   */
  private View livePhotoView;
  private View agreementPhotoView;
  private View submitView;

  @UiThread
  public SignAttachmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLivePhoto = Utils.findRequiredViewAsType(source, R.id.signAttachment_iv_livePhoto, "field 'ivLivePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signAttachment_btn_livePhoto, "field 'btnLivePhoto' and method 'onViewClicked'");
    target.btnLivePhoto = Utils.castView(view, R.id.signAttachment_btn_livePhoto, "field 'btnLivePhoto'", TextView.class);
    livePhotoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the view to onViewClicked,
    // which chooses the action by its id. A double tap therefore should not open the camera or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgreementPhoto = Utils.findRequiredViewAsType(source, R.id.signAttachment_iv_agreementPhoto, "field 'ivAgreementPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signAttachment_btn_agreementPhoto, "field 'btnAgreementPhoto' and method 'onViewClicked'");
    target.btnAgreementPhoto = Utils.castView(view, R.id.signAttachment_btn_agreementPhoto, "field 'btnAgreementPhoto'", TextView.class);
    agreementPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSignature = Utils.findRequiredViewAsType(source, R.id.signAttachment_cb_signature, "field 'cbSignature'", CheckBox.class);
    target.cbSignFace = Utils.findRequiredViewAsType(source, R.id.signAttachment_cb_signFace, "field 'cbSignFace'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.signAttachment_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.signAttachment_btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLivePhoto = null;
    target.btnLivePhoto = null;
    target.ivAgreementPhoto = null;
    target.btnAgreementPhoto = null;
    target.cbSignature = null;
    target.cbSignFace = null;
    target.btnSubmit = null;

    livePhotoView.setOnClickListener(null);
    livePhotoView = null;
    agreementPhotoView.setOnClickListener(null);
    agreementPhotoView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
