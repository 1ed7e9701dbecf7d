/*
 * Opens the camera once through PictureSelector, then in onActivityResult decodes the first
 * returned photo's compressed file with ZXing's QRCodeReader and hands the text back to the
 * caller. A cancelled capture finishes with no result set.
 */
package com.obtabex.longxianghealth.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Scans a QR code: takes a picture with the camera (through PictureSelector, which asks for the camera permission)
 * and decodes it. Returns "result_type" 1 with "result_string", or 2 when no code could be read.
 */
public class ScanCodeActivity extends Activity {
    private static final int TAKE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated, so the camera is not launched a second time
        // while the first capture's result is still due.
        if (savedInstanceState == null) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE) return;
        List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (resultCode != RESULT_OK || pictures.isEmpty()) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        // decodeFile yields null for an unreadable file, which decode turns into null text and so
        // result_type 2.
        String text = decode(BitmapFactory.decodeFile(pictures.get(0).getCompressPath()));
        bundle.putInt("result_type", text == null ? 2 : 1);
        bundle.putString("result_string", text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with a stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            // Any decoding failure, including no code being found, maps to null.
            return null;
        }
    }
}
