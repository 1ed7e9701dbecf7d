// Stand-in for TakePhoto's TakePhotoImpl: takes a picture with the system camera (MediaStore.ACTION_IMAGE_CAPTURE), then centre-crops and compresses it in code.
package com.jph.takephoto.app;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x6A01;
    private static final int REQUEST_CAMERA_PERMISSION = 0x6A02;
    private static final String KEY_URI = "takephoto_uri";
    private static final String KEY_CROP = "takephoto_crop";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_URI);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_URI, outPutUri);
        outState.putSerializable(KEY_CROP, cropOptions);
    }

    @Override
    public void onEnableCompress(CompressConfig config) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri uri, CropOptions options) {
        outPutUri = uri;
        cropOptions = options;
        if (cameraDeclared() && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startCamera();
        }
    }

    /** An app that declares CAMERA must hold it before the system camera can be started. */
    private boolean cameraDeclared() {
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            listener.takeFail(new TResult(null), "没有相机权限");
        }
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), "没有可用的相机");
        }
    }

    private Uri shareable(Uri uri) {
        if (!"file".equals(uri.getScheme()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return uri;
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".takephoto.fileprovider",
                new File(uri.getPath()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TImage image = new TImage(null);
        try {
            File photo = capturedFile(data);
            if (photo == null) {
                listener.takeFail(new TResult(image), "没有拍到照片");
                return;
            }
            image.setOriginalPath(photo.getPath());
            if (cropOptions != null) {
                image.setOriginalPath(crop(photo, cropOptions).getPath());
            }
            if (compressConfig != null) {
                image.setCompressPath(compress(new File(image.getOriginalPath()), compressConfig).getPath());
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(image), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(image));
    }

    /** The file the camera wrote, or the thumbnail it handed back when it wrote none. */
    private File capturedFile(Intent data) throws IOException {
        File photo;
        if ("file".equals(outPutUri.getScheme())) {
            photo = new File(outPutUri.getPath());
        } else {
            photo = workFile("capture");
            InputStream in = activity.getContentResolver().openInputStream(outPutUri);
            if (in != null) {
                try (InputStream input = in; OutputStream out = new FileOutputStream(photo)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = input.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        if (photo.length() > 0) {
            return photo;
        }
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (thumbnail instanceof Bitmap) {
            write((Bitmap) thumbnail, 100, photo);
            return photo;
        }
        return null;
    }

    /**
     * The crop here is fixed: it takes the largest centred region with the requested aspect ratio
     * and scales it to the output size, whereas the library opens a crop screen where the user
     * sets the frame. For a 4000x3000 photo with aspect 1:1, 4000*1 > 3000*1, so cropWidth becomes
     * 3000 and the cut starts at x = 500.
     */
    private File crop(File source, CropOptions options) throws IOException {
        Bitmap bitmap = decode(source, 2 * Math.max(options.getOutputX(), options.getOutputY()));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int aspectX = Math.max(options.getAspectX(), 1);
        int aspectY = Math.max(options.getAspectY(), 1);
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = height * aspectX / aspectY;
        } else {
            cropHeight = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.getOutputX(), options.getOutputY(), true);
        }
        File target = workFile("crop");
        write(cropped, 100, target);
        return target;
    }

    /**
     * This runs on the calling thread before takeSuccess is delivered, whereas the library
     * compresses on a background thread and reports back afterwards. JPEG quality starts at 90 and
     * drops by 10 while the bytes exceed getMaxSize, so the last try is at 10 and that result is
     * written even if it is still too large.
     */
    private File compress(File source, CompressConfig config) throws IOException {
        Bitmap bitmap = decode(source, config.getMaxPixel());
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.getMaxSize() && quality > 0);
        File target = workFile("compress");
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }

    /** Decodes a picture upright, halving its size while its longest side stays at least maxSide. */
    private static Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        int orientation = new ExifInterface(file.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static void write(Bitmap bitmap, int quality, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private File workFile(String kind) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建 " + dir);
        }
        return new File(dir, kind + "_" + System.currentTimeMillis() + ".jpg");
    }
}
