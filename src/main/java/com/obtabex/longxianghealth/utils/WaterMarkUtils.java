package com.obtabex.longxianghealth.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws a watermark over a picture.
 */
public class WaterMarkUtils {

    /**
     * A new bitmap of src's size with the mark drawn in its centre.
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, (src.getWidth() - watermark.getWidth()) / 2f,
                (src.getHeight() - watermark.getHeight()) / 2f, null);
        return result;
    }
}
