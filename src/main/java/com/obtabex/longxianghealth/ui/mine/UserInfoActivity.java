/*
 * Shows the doctor's avatar, name and phone, and lets the user replace the avatar. Tapping the
 * head opens the base class's photo dialog. A camera capture returns through takeSuccess and a
 * gallery pick through onActivityResult; both paths show the compressed file in the head at once
 * and then upload it. The upload reports a uuid to uploadImageSuccess, which sends the profile
 * edit, and editSuccess shows a message. The inherited isFirst flag limits the full-screen Loading
 * and No_Network states to the first profile load.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jph.takephoto.model.TResult;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseTakePhotoMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseTakePhotoMvpActivity<MineContract.UserInfoView, MinePresenterContract.UserInfoPresenter> implements MineContract.UserInfoView {

    @BindView(R.id.userInfo_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.userInfo_stv_nickName)
    SuperTextView stvNickName;
    @BindView(R.id.userInfo_stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The layout starts at status Success before the first request is sent.
        loadingLayout.setStatus(LoadingLayout.Success);
        presenter.getUserInfo();
    }

    @Override
    protected void initListener() {
        // Reload repeats only the profile request, not an upload.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getUserInfo();
            }
        });
    }

    @Override
    protected void onOpenCamera() {
        // Captures a photo and crops it to 800 by 800 through the TakePhoto helper; the result
        // arrives in takeSuccess.
        getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), getCropOptions(800, 800));
    }

    @Override
    protected void onOpenGallery() {
        // Asks for a single image, with no camera tile, cropped to 800 by 800 and compressed. The
        // pick comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .minSelectNum(1)
                .isCamera(false)
                .enableCrop(true)
                .cropWH(800, 800)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed path is used, not the original, so the file shown and uploaded is the
        // reduced image.
        File file = new File(result.getImage().getCompressPath());
        ImageLoadTool.picassoLoadFile(context, ivHead, file, R.mipmap.ic_default_head);
        // The head is shown from the local file first, so the new avatar appears before the upload
        // finishes.
        presenter.uploadImage(file, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still receives every result; only CHOOSE_REQUEST is
        // handled here, and resultCode is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A null or empty selection changes nothing; otherwise only the first item is
                // used.
                if (selectList != null && selectList.size() > 0) {
                    File file = new File(selectList.get(0).getCompressPath());
                    ImageLoadTool.picassoLoadFile(context, ivHead, file,R.mipmap.ic_default_head);
                    presenter.uploadImage(file, 2);
                }
                break;
        }

    }

    @OnClick({R.id.userInfo_iv_head})
    public void onViewClicked() {
        getTakePhotoDialog().show();
    }


    @Override
    public void setUserInfo(DoctorBean data) {
        isFirst = false;
        if (!TextUtils.isEmpty(data.getImg_url())) {
            ImageLoadTool.picassoLoad(context, ivHead, data.getImg_url(), R.mipmap.ic_default_head);
        }
        stvNickName.setRightString(data.getName());
        stvPhone.setRightString(data.getPhone());
    }

    @Override
    public void uploadImageSuccess(String uuid) {
        // The upload's uuid is the input of the profile edit, so the edit can only follow a
        // successful upload.
        presenter.editPersonInfo(uuid);
    }

    @Override
    public void editSuccess() {
        showMessage("修改头像成功");
    }

    @Override
    public MinePresenterContract.UserInfoPresenter initPresenter() {
        return new MinePresenterContract.UserInfoPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does a network failure switch the layout to status
        // No_Network.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses layout status Loading. Later loads, including head uploads, use the base
        // class indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Every finished request resets the layout to Success, upload and edit included.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }


}
