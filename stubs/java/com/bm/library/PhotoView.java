// Stand-in for PhotoView (com.bm.library): an ImageView that zooms by pinch and double tap, pans when zoomed, and animates from/to a thumbnail's place.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * This stub animates the view's own scale and translation rather than the image matrix, and pans
 * without fling. Unlike the library's PhotoView, it does not pull a panned image back inside the
 * view's edges.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private static final int ANIMA_DURATION = 300;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean enabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, currentScale() * detector.getScaleFactor()));
                float factor = target / currentScale();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) return;
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            baseMatrix.reset();
        } else {
            RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF view = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            baseMatrix.setRectToRect(image, view, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void applyMatrix() {
        if (currentScale() <= 1f) zoomMatrix.reset();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    public static Info getImageViewInfo(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
    }

    private RectF shownRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            baseMatrix.mapRect(rect);
        }
        return rect;
    }

    /** Sets the scale and translation that put the shown image over the thumbnail; returns false when not laid out. */
    private boolean placeOver(Info info) {
        if (getWidth() == 0) return false;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF target = new RectF(info.screenRect);
        target.offset(-location[0], -location[1]);
        RectF shown = shownRect();
        float scale = Math.max(target.width() / shown.width(), target.height() / shown.height());
        setPivotX(0);
        setPivotY(0);
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(target.centerX() - shown.centerX() * scale);
        setTranslationY(target.centerY() - shown.centerY() * scale);
        return true;
    }

    public void animaFrom(final Info info) {
        zoomMatrix.reset();
        applyMatrix();
        if (info == null) return;
        if (getWidth() == 0) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    animaFrom(info);
                    return true;
                }
            });
            return;
        }
        placeOver(info);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIMA_DURATION).start();
    }

    public void animaTo(Info info, final Runnable completeCallBack) {
        final float startScaleX = getScaleX(), startScaleY = getScaleY();
        final float startX = getTranslationX(), startY = getTranslationY();
        if (info == null || !placeOver(info)) {
            finishAnima(completeCallBack);
            return;
        }
        float scaleX = getScaleX(), scaleY = getScaleY(), x = getTranslationX(), y = getTranslationY();
        setScaleX(startScaleX);
        setScaleY(startScaleY);
        setTranslationX(startX);
        setTranslationY(startY);
        zoomMatrix.reset();
        applyMatrix();
        animate().scaleX(scaleX).scaleY(scaleY).translationX(x).translationY(y).setDuration(ANIMA_DURATION)
                .withEndAction(() -> finishAnima(completeCallBack)).start();
    }

    private void finishAnima(Runnable completeCallBack) {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        if (completeCallBack != null) completeCallBack.run();
    }
}
