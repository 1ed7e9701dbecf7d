// Stand-in for PictureSelector's picker screen: picks through Android's own gallery (ACTION_GET_CONTENT) or camera (MediaStore.ACTION_IMAGE_CAPTURE), copies the files into the cache, centre-crops and compresses them as asked, and returns them as LocalMedia.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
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
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    private static final String KEY_CAMERA_FILE = "picture_camera_file";
    private static final int COMPRESS_MAX_SIDE = 1600;

    private PictureSelectionConfig config;
    private File cameraFile;
    private int fileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_SELECTION_CONFIG);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
        } else if (config.camera) {
            openCamera();
        } else {
            openGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getPath());
        }
    }

    /**
     * Opens the system document picker (ACTION_GET_CONTENT) instead of the library's own album
     * grid, so its preview, folder list and in-grid selection count are not shown.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(config.mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.selectionMode == PictureConfig.MULTIPLE && config.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_PICK);
    }

    private void openCamera() {
        if (cameraDeclared() && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startCamera();
        }
    }

    /** An app that declares CAMERA must hold it before the system camera can be started. */
    private boolean cameraDeclared() {
        try {
            String[] requested = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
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
            fail("没有相机权限");
        }
    }

    private void startCamera() {
        Uri output;
        try {
            cameraFile = newFile("camera", "jpg");
        } catch (IOException e) {
            fail(e.getMessage());
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = FileProvider.getUriForFile(this, getPackageName() + ".luckProvider", cameraFile);
        } else {
            output = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail(requestCode == REQUEST_CAPTURE ? "没有可用的相机" : "没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        try {
            // GIFs are left out without a message and extra items are dropped at the limit, so the
            // result can hold fewer items than the user tapped.
            List<File> files = requestCode == REQUEST_CAPTURE ? captured(data) : picked(data);
            // Too few items ends the screen as cancelled without a message, so the caller sees the
            // same empty result as a cancel.
            if (files.isEmpty() || files.size() < config.minSelectNum) {
                cancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (File file : files) {
                LocalMedia media = new LocalMedia(file.getPath());
                // Cropping is an automatic centre cut with no screen for the user, where the
                // library opens uCrop so the user can move and scale the crop frame.
                File processed = config.enableCrop ? crop(file) : file;
                if (config.compress) {
                    boolean small = processed.length() < config.minimumCompressSize * 1024L;
                    // Compression only scales the longest side down to 1600 px and re-encodes at
                    // JPEG quality 80; it uses none of the library's own compression settings.
                    media.setCompressPath(small ? processed.getPath() : compress(processed).getPath());
                }
                result.add(media);
            }
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
            finish();
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    /** The camera's file, or the thumbnail it handed back when it wrote none. */
    private List<File> captured(Intent data) throws IOException {
        List<File> files = new ArrayList<>();
        if (cameraFile == null) {
            return files;
        }
        if (cameraFile.length() == 0) {
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (thumbnail instanceof Bitmap) {
                write((Bitmap) thumbnail, 100, cameraFile);
            }
        }
        if (cameraFile.length() > 0) {
            files.add(cameraFile);
        }
        return files;
    }

    /** Copies the picked documents into the cache, leaving out GIFs unless asked for and stopping at the limit. */
    private List<File> picked(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        int limit = config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum;
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            if (files.size() >= limit) {
                break;
            }
            String type = getContentResolver().getType(uri);
            if (!config.isGif && "image/gif".equals(type)) {
                continue;
            }
            File file = newFile("pick", "gif".equals(extension(type)) ? "gif" : "jpg");
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("无法读取 " + uri);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            files.add(file);
        }
        return files;
    }

    private static String extension(String type) {
        return type == null ? null : type.substring(type.indexOf('/') + 1);
    }

    /** Cuts the centre to the asked aspect ratio (or the crop size's) and scales it to the crop size. */
    private File crop(File source) throws IOException {
        int aspectX = config.aspectRatioX > 0 && config.aspectRatioY > 0 ? config.aspectRatioX : config.cropWidth;
        int aspectY = config.aspectRatioX > 0 && config.aspectRatioY > 0 ? config.aspectRatioY : config.cropHeight;
        if (aspectX <= 0 || aspectY <= 0) {
            return source;
        }
        Bitmap bitmap = decode(source, 2 * Math.max(config.cropWidth, config.cropHeight));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = height * aspectX / aspectY;
        } else {
            cropHeight = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, config.cropWidth, config.cropHeight, true);
        }
        File target = newFile("crop", "jpg");
        write(cropped, 100, target);
        return target;
    }

    private File compress(File source) throws IOException {
        Bitmap bitmap = decode(source, COMPRESS_MAX_SIDE);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > COMPRESS_MAX_SIDE) {
            float scale = (float) COMPRESS_MAX_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File target = newFile("compress", "jpg");
        write(bitmap, 80, target);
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

    private File newFile(String kind, String extension) throws IOException {
        File dir = new File(getCacheDir(), "picture");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建 " + dir);
        }
        return new File(dir, kind + "_" + System.currentTimeMillis() + "_" + (fileCount++) + "." + extension);
    }

    private void fail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        cancel();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
