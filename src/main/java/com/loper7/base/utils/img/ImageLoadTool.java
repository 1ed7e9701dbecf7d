/*
 * Thin static entry points over Picasso. The two picassoLoad variants bind a URL or a file to an
 * ImageView with a single resource for both placeholder and error, and load forwards to the URL
 * variant. savePicture fetches a bitmap on a worker thread and inserts it into MediaStore.
 */
package com.loper7.base.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Loads images with Picasso; the placeholder shows while loading and when loading fails.
 */
public class ImageLoadTool {

    public static void picassoLoad(Context context, ImageView imageView, String url, int placeholder) {
        // An empty URL becomes null, which Picasso treats as no request and answers with the
        // placeholder; an empty string would make Picasso throw instead.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void picassoLoadFile(Context context, ImageView imageView, File file, int placeholder) {
        Picasso.with(context).load(file).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        picassoLoad(context, imageView, url, placeholder);
    }

    /**
     * Downloads the image in the background and adds it to the gallery.
     */
    public static void savePicture(Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() loads synchronously and throws on the main thread, which is why the
                    // download runs on a new thread.
                    Bitmap bitmap = Picasso.with(appContext).load(url).get();
                    MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (IOException | RuntimeException e) {
                    // Failures are only logged; the caller gets no result either way.
                    Log.e("ImageLoadTool", "saving " + url + " failed", e);
                }
            }
        }).start();
    }
}
