/*
 * Screen for writing a new post: a text box with a live length counter and an image grid filled
 * from the camera or a multi-select gallery. The title bar menu posts the text straight away
 * through addDynamics when no images are chosen. Otherwise the images are uploaded first, and the
 * uuid delivered to uploadImageSuccess is posted with the text. On addSuccess the screen returns
 * result code 1024, which the list screen uses to reload its first page.
 */
package com.obtabex.longxianghealth.ui.mine.dynamics;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jph.takephoto.model.TResult;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseTakePhotoMvpActivity;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.ImageChooseAdapter;
import com.obtabex.longxianghealth.bean.DynamicsBean;
import com.obtabex.longxianghealth.iview.MineContract;
import com.obtabex.longxianghealth.presenter.MinePresenterContract;
import com.obtabex.longxianghealth.widget.GridViewForScrollView;

import java.io.File;
import java.util.List;

/**
 * 写动态。
 */
public class AddDynamicsActivity extends BaseTakePhotoMvpActivity<MineContract.DynamicsView, MinePresenterContract.DynamicsPresenter> implements MineContract.DynamicsView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.addDynamics_et_content)
    EditText etContent;
    @BindView(R.id.addDynamics_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addDynamics_tv_inputLimit)
    TextView tvInputLimit;

    /**
     * Holds the chosen image files. It is created in initView, so initListener and the gallery
     * limit in onOpenGallery rely on initView having run first.
     */
    ImageChooseAdapter adapter;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_dynamics;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                //发表、上传图片，再添加动态。
                if (TextUtils.isEmpty(HUtil.ValueOf(etContent))) {
                    showMessage("请输入动态内容");
                    return;
                }
                // With at least one image, the post waits for the upload. The text is read again
                // in uploadImageSuccess, so any edits made during the upload are what gets posted.
                if (adapter.getAllData().size() > 0) {
                    presenter.uploadImage(adapter.getAllData(), 11);
                } else {
                    presenter.addDynamics(HUtil.ValueOf(etContent), "");
                }
            }
        });
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                //弹出拍照/相册选择框。
                getTakePhotoDialog().show();
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }

            @Override
            public void onClick(int position) {

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; for example, 12 characters shows "12/60".
                tvInputLimit.setText(s.length() + "/60");
            }
        });
    }


    @Override
    protected void onOpenCamera() {
        //调用相机拍照。
        getTakePhoto().onPickFromCapture(getImageUri());
    }

    @Override
    protected void onOpenGallery() {
        // Caps the gallery selection at whatever adapter.getSurplus() reports, turns off the
        // picker's own camera, and sends the compressed picks back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .maxSelectNum(adapter.getSurplus())
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed copy of the capture, not the original, is what goes into the grid.
        adapter.add(new File(result.getImage().getCompressPath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled here. A null or empty selection adds nothing, and
        // each picked image is added by its compressed path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (final LocalMedia image : selectList) {
                    File file = new File(image.getCompressPath());
                    adapter.add(file);
                }
            }
        }
    }

    /**
     * Listing callback from the shared view interface; this screen shows no list, so it does
     * nothing.
     */
    @Override
    public void setDynamicsL(DynamicsBean data) {

    }

    @Override
    public void uploadImageSuccess(String uuid) {
        presenter.addDynamics(HUtil.ValueOf(etContent), uuid);
    }

    @Override
    public void addSuccess() {
        showMessage("发表成功");
        // 1024 is the result code that DynamicsListActivity checks to reload its list, and it is
        // set before this screen closes.
        setResult(1024);
        backHelper.backward();
    }
    @Override
    public MinePresenterContract.DynamicsPresenter initPresenter() {
        return new MinePresenterContract.DynamicsPresenter();
    }
}
