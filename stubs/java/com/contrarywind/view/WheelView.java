// Stand-in for Android-PickerView's WheelView: a vertical wheel that lists items, scrolls and flings, and snaps the nearest item into its centre.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUTER = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestures;
    private final int itemHeight;
    private List<?> items = Collections.emptyList();
    /** Scroll position: item i sits in the centre when offset == i * itemHeight. */
    private float offset;
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = Math.round(paint.getTextSize() * 2.2f);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = Math.max(0, Math.min(maxOffset(), offset + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                scroller.fling(0, Math.round(offset), 0, Math.round(-velocityY), 0, 0, 0, maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                scrollToItem(Math.round((offset + e.getY() - getHeight() / 2f) / itemHeight));
                return true;
            }
        });
    }

    public void setItems(List<?> items) {
        this.items = items;
        offset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, Math.round(offset / itemHeight)));
    }

    private int maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private void scrollToItem(int index) {
        int target = Math.max(0, Math.min(items.size() - 1, index)) * itemHeight;
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 250);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            scrollToItem(getCurrentItem());
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (flinging) {
            flinging = false;
            scrollToItem(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : items) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = Math.round(widest) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Each item here is drawn flat at one text size and only turns darker within half an item of
     * the centre, whereas the library's WheelView bends and shrinks items towards the edges as on
     * a drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        int first = Math.max(0, (int) Math.floor((offset - centreY) / itemHeight));
        int last = Math.min(items.size() - 1, (int) Math.ceil((offset + centreY) / itemHeight));
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = first; i <= last; i++) {
            float y = centreY + i * itemHeight - offset;
            paint.setColor(Math.abs(y - centreY) < itemHeight / 2f ? COLOR_CENTER : COLOR_OUTER);
            canvas.drawText(String.valueOf(items.get(i)), centreX, y + baseline, paint);
        }
        paint.setColor(COLOR_DIVIDER);
        canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, paint);
        canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, paint);
    }
}
