/*
 * Base for MVP screens that take or pick pictures through TakePhoto. One lazily created TakePhoto
 * instance, with default compression, receives the activity's saved state, activity results and
 * permission replies. It reports back through this class's take callbacks. Subclasses supply
 * onOpenCamera and onOpenGallery, which the chooser dialog calls.
 */
package com.rxmvp.basemvp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * An MVP screen that takes pictures with TakePhoto; the lifecycle calls TakePhoto needs are
 * forwarded to it, and its pictures are compressed.
 */
public abstract class BaseTakePhotoMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so TakePhoto has restored its state before the presenter is
        // attached and BaseActivity's hooks run, since those may already use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results go to TakePhoto, which answers through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getTakePhoto().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created on first use, whichever lifecycle call comes first, so every forwarder works with
     * the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
            takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig());
        }
        return takePhoto;
    }

    /**
     * A new file for the next picture.
     */
    public Uri getImageUri() {
        File dir = new File(getCacheDir(), "photo");
        // The result of mkdirs is not checked; it is false when the directory already exists.
        dir.mkdirs();
        // Named after the current time in milliseconds, so two calls in the same millisecond give
        // the same file.
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }

    public CropOptions getCropOptions(int width, int height) {
        // Aspect and output use the same numbers: 300 and 400 give a 3:4 crop saved at 300 by 400
        // pixels.
        return new CropOptions.Builder().setAspectX(width).setAspectY(height)
                .setOutputX(width).setOutputY(height).create();
    }

    /**
     * Lets the user choose between the camera and the gallery.
     */
    public Dialog getTakePhotoDialog() {
        return new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item, the camera; every other index opens the
                        // gallery.
                        if (which == 0) {
                            onOpenCamera();
                        } else {
                            onOpenGallery();
                        }
                    }
                })
                .create();
    }

    protected abstract void onOpenCamera();

    protected abstract void onOpenGallery();

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showMessage(msg);
    }

    @Override
    public void takeCancel() {
    }
}
