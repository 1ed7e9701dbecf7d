/*
 * Screen for composing a push message with a title, a description and optional images, sent to the
 * recipients string the caller passes under the extra "persons". Images come from the camera
 * through takeSuccess or from the gallery picker through onActivityResult, and they collect in an
 * ImageChooseAdapter shown in the grid. When the title-bar menu is tapped with both text fields
 * filled, one of two paths runs. If images were chosen, the presenter uploads them first and the
 * push is sent from uploadImageSuccess with the returned guid; otherwise the push is sent at once
 * with an empty guid. addSuccess confirms and leaves the screen.
 */
package com.obtabex.longxianghealth.ui.person;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.jph.takephoto.model.TResult;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseTakePhotoMvpActivity;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.ImageChooseAdapter;
import com.obtabex.longxianghealth.iview.PersonContract;
import com.obtabex.longxianghealth.presenter.PersonPresenterContract;
import com.obtabex.longxianghealth.widget.GridViewForScrollView;

import java.io.File;
import java.util.List;

public class AddPushActivity extends BaseTakePhotoMvpActivity<PersonContract.AddPushView, PersonPresenterContract.AddPushPresenter>
        implements PersonContract.AddPushView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.addPush_et_title)
    XEditText etTitle;
    @BindView(R.id.addPush_et_desc)
    EditText etDesc;
    @BindView(R.id.addPush_gridView_image)
    GridViewForScrollView gridViewImage;

    /**
     * Read once in initData and passed unchanged to both addPush calls; getStringExtra gives null
     * if the caller left the extra out.
     */
    private String persons;
    ImageChooseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_push;
    }

    @Override
    protected void initData() {
        persons = getIntent().getStringExtra("persons");

    }

    @Override
    protected void initView() {
        // Assigned inline so that adapter exists before initListener attaches its handler and
        // before any photo result is added to it.
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));

    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // TextUtils.isEmpty counts both null and "" as missing. Either field being empty
                // stops here with a prompt, and nothing is sent.
                if (TextUtils.isEmpty(HUtil.ValueOf(etTitle))) {
                    showMessage("请输入推送标题");
                    return;
                }

                if (TextUtils.isEmpty(HUtil.ValueOf(etDesc))) {
                    showMessage("请输入推送描述");
                    return;
                }


                // With images, only the upload starts here. addPush follows in uploadImageSuccess,
                // which reads the title and description again at that point, so text edited during
                // the upload is what gets sent.
                if (adapter.getAllData().size() > 0) {
                    presenter.uploadImage(adapter.getAllData(), 12);
                } else {
                    presenter.addPush(HUtil.ValueOf(etTitle), HUtil.ValueOf(etDesc), persons, "");
                }
            }
        });

        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onAdd() {
                getTakePhotoDialog().show();
            }

            @Override
            public void onRemove(int position) {
                // Removes only from the local list; nothing has been uploaded until the menu is
                // tapped.
                adapter.remove(position);
            }
        });
    }

    @Override
    protected void onOpenCamera() {
        getTakePhoto().onPickFromCapture(getImageUri());
    }

    @Override
    protected void onOpenGallery() {
        //选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .maxSelectNum(adapter.getSurplus())
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The base class's takeSuccess runs first. The captured photo then joins the grid by its
        // compressed path.
        adapter.add(new File(result.getImage().getCompressPath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled here; every other request code is left to the
        // superclass call above.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                if (selectList != null && selectList.size() > 0) {
                    // Each pick is added by its compress path, which relies on compress(true)
                    // having been set when the gallery was opened.
                    for (LocalMedia image : selectList) {
                        File file = new File(image.getCompressPath());
                        adapter.add(file);
                    }
                }
                break;
        }
    }

    @Override
    public PersonPresenterContract.AddPushPresenter initPresenter() {
        return new PersonPresenterContract.AddPushPresenter();
    }


    @Override
    public void uploadImageSuccess(String guid) {
        // The guid returned by the upload links the images to the push. Title and description are
        // read from the fields again at this moment.
        presenter.addPush(HUtil.ValueOf(etTitle), HUtil.ValueOf(etDesc), persons, guid);
    }

    @Override
    public void addSuccess() {
        showMessage("推送成功");
        // Leaves the screen only after the confirmation message has been shown.
        backHelper.backward();
    }
}
