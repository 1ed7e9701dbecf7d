package com.obtabex.longxianghealth.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for images that are uploaded.
 */
public class BitMapUtils {

    /**
     * Scales the bitmap down, keeping its proportions, until its full-quality JPEG is at most
     * maxSize KB. A bitmap that is small enough comes back as it is.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        double sizeKb = baos.toByteArray().length / 1024.0;
        if (sizeKb <= maxSize) {
            return bitmap;
        }
        float scale = (float) Math.sqrt(maxSize / sizeKb);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
