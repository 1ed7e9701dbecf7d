/*
 * Collects the signing-site and agreement photos for a doctor–resident signing, then submits the
 * sign request. The DoctorSignInfoBean read in initData is the state shared by every step.
 * onActivityResult scales, watermarks and uploads each camera photo through the presenter, and
 * uploadImageSuccess stores the returned id in the bean. On submit, onViewClicked checks those ids
 * when face signing is ticked and sets is_face_sign. It then either passes the bean to
 * SignatureActivity or calls presenter.sign, and signSuccess answers with an alert that goes back
 * or opens the first-check page.
 */
package com.obtabex.longxianghealth.ui.person.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.img.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.UserManager;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.IdcardInformationBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.utils.BitMapUtils;
import com.obtabex.longxianghealth.utils.ImageSelectorTool;
import com.obtabex.longxianghealth.utils.WaterMarkUtils;
import com.obtabex.longxianghealth.widget.HSelector;

import java.util.List;

public class SignAttachmentActivity extends BaseMvpActivity<PersonContract.SignatureView, PersonPresenterContract.SignSurePresenter> implements PersonContract.SignatureView {

    /**
     * Each code is used twice: as the camera request code and as the tag handed to uploadImage,
     * which comes back in uploadImageSuccess to pick the field and preview to update.
     */
    public static final int REQUEST_AGGREEMENT = 1002;
    public static final int REQUEST_LIVE = 1003; // 现场照

    @BindView(R.id.signAttachment_iv_livePhoto)
    ImageView ivLivePhoto;
    @BindView(R.id.signAttachment_btn_livePhoto)
    TextView btnLivePhoto;
    @BindView(R.id.signAttachment_iv_agreementPhoto)
    ImageView ivAgreementPhoto;
    @BindView(R.id.signAttachment_btn_agreementPhoto)
    TextView btnAgreementPhoto;
    @BindView(R.id.signAttachment_cb_signature)
    CheckBox cbSignature;
    @BindView(R.id.signAttachment_cb_signFace)
    CheckBox cbSignFace;
    @BindView(R.id.signAttachment_btn_submit)
    TextView btnSubmit;
    /**
     * Read from the "signInfo" extra and used without a null check by the click, upload and result
     * handlers. This screen changes only photo_url, agreement_url and is_face_sign before passing
     * it on.
     */
    private DoctorSignInfoBean signInfo;
    /**
     * The last captured agreement and live photos, which uploadImageSuccess displays when their
     * upload finishes.
     */
    private Bitmap imgBitmap;
    private Bitmap liveBitmap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_attachment;
    }

    @Override
    protected void initData() {
        signInfo = (DoctorSignInfoBean) getIntent().getSerializableExtra("signInfo");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public PersonPresenterContract.SignSurePresenter initPresenter() {
        return new PersonPresenterContract.SignSurePresenter();
    }

    @Override
    public void uploadImageSuccess(String upid, int requestCode) {
        hideLoading();
        if (requestCode == REQUEST_LIVE) {
            ivLivePhoto.setImageBitmap(liveBitmap);
            signInfo.setPhoto_url(upid);
        } else {
            ivAgreementPhoto.setImageBitmap(imgBitmap);
            signInfo.setAgreement_url(upid);
        }
    }

    @Override
    public void getIdcarInformationSuccess(IdcardInformationBean data) {
    }

    @Override
    public void setDefaultServicePackFirstCheckURL(DefaultServicePackFirstCheckURLBean dataList) {
    }

    /**
     * Builds the first-check page address by appending the resident's id card and id type, plus
     * the current user's name and org id, to SignSureActivity.firstUrl. It then forwards both the
     * address and the bean to FirstCHeckActivity.
     */
    public void startFirstCheck() {
        String url = SignSureActivity.firstUrl + "/FamilyCM/ResidentHealthManagement/FirstExamination.aspx"
                + "?idcard=" + signInfo.getId_card()
                + "&idtype=" + signInfo.getId_card_type()
                + "&username=" + UserManager.getInstance().getUser().getUser_name()
                + "&orgid=" + UserManager.getInstance().getUser().getOrg_bid()
                + "&sources=2"
                + "&snigid=";
        Intent intent = new Intent(activity, FirstCHeckActivity.class);
        intent.putExtra("signInfo", signInfo);
        intent.putExtra("url", url);
        backHelper.forward(intent);
    }

    @Override
    public void sendSMSCodeSuccess() {

    }

    @Override
    public void verifyCodeIsValidSuccess() {

    }

    @Override
    public void signSuccess(DoctorSigningContractBean data) {
        // Only a status of exactly "-1" goes back. Any other value, null included, counts as
        // success and calls startFirstCheck once the alert's button is clicked.
        if (TextUtils.equals("-1", data.getStatus())) {
            HSelector.alert(context, "签约失败", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    backHelper.backward();
                }
            });
        } else {
            HSelector.alert(context, "签约成功", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    startFirstCheck();
                }
            });
        }
    }

    @OnClick({R.id.signAttachment_btn_livePhoto, R.id.signAttachment_btn_agreementPhoto, R.id.signAttachment_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signAttachment_btn_livePhoto:
                ImageSelectorTool.openCameraWithoutCrop(activity, REQUEST_LIVE);
                break;
            case R.id.signAttachment_btn_agreementPhoto:
                ImageSelectorTool.openCameraWithoutCrop(activity, REQUEST_AGGREEMENT);
                break;
            case R.id.signAttachment_btn_submit:
                // With face signing ticked, both uploads must have finished. The live photo is
                // checked first, so with neither uploaded only its message appears. Unticked, the
                // photos are optional and is_face_sign is "0".
                if (cbSignFace.isChecked()) {
                    if (TextUtils.isEmpty(signInfo.getPhoto_url())) {
                        showMessage("请对签约现场进行拍照");
                        return;
                    } else if (TextUtils.isEmpty(signInfo.getAgreement_url())) {
                        showMessage("请对签约协议进行拍照");
                        return;
                    }
                    signInfo.setIs_face_sign("1");
                } else {
                    signInfo.setIs_face_sign("0");
                }
                // With signature ticked, the sign call is left to SignatureActivity, which
                // receives the bean with the face-sign flag already set. Otherwise the sign
                // request is sent from here and its answer arrives in signSuccess.
                if (cbSignature.isChecked()) {
                    Intent intent = new Intent(activity, SignatureActivity.class);
                    intent.putExtra("signInfo", signInfo);
                    backHelper.forward(intent);
                } else {
                    presenter.sign(signInfo);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or null data is ignored, so an earlier photo and its uploaded id
        // stay in place. Only the first item of the picker result is used. It is scaled with
        // getZoomImage(…, 300.0), watermarked, kept for the preview and uploaded, each kind with
        // its own last argument.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_LIVE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                liveBitmap = addWaterMark(BitMapUtils.getZoomImage(ImageUtils.getImage(selectList.get(0).getPath()), 300.0));
                presenter.uploadImage(liveBitmap, REQUEST_LIVE, 4);
            } else if (requestCode == REQUEST_AGGREEMENT) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imgBitmap = addWaterMark(BitMapUtils.getZoomImage(ImageUtils.getImage(selectList.get(0).getPath()), 300.0));
                presenter.uploadImage(imgBitmap, REQUEST_AGGREEMENT, 3);
            }
        }
    }

    /**
     * Decodes the ic_water_mark drawable on every call and hands it to createWaterMaskCenter with
     * the scaled photo, returning the marked bitmap that is both uploaded and previewed.
     */
    private Bitmap addWaterMark(Bitmap bitmap) {
        Bitmap markIcon = ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_water_mark));
        return WaterMarkUtils.createWaterMaskCenter(bitmap, markIcon);
    }
}
