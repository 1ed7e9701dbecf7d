// Stand-in for SuperTextView (com.allen.library): a row with left, centre and right texts and optional left/right icons.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This stub reads only the left, centre and right text string, colour and size attributes and the
 * two side icons. The library's SuperTextView also offers top and bottom texts, divider lines and
 * many more attributes, which have no effect here.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = dp(15);
        setMinimumHeight(dp(48));
        leftView = text(attrs, "Left", 0xff333333);
        leftView.setId(generateViewId());
        leftView.setCompoundDrawablePadding(dp(10));
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable(attrs, "sLeftIconRes"), null, null, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(CENTER_VERTICAL);
        params.leftMargin = margin;
        addView(leftView, params);

        centerView = text(attrs, "Center", 0xff333333);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(centerView, params);

        rightView = text(attrs, "Right", Color.GRAY);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightView.setCompoundDrawablePadding(dp(5));
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(attrs, "sRightIconRes"), null);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(RIGHT_OF, leftView.getId());
        params.addRule(CENTER_VERTICAL);
        params.leftMargin = margin;
        params.rightMargin = margin;
        addView(rightView, params);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TypedArray read(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (array.hasValue(0)) return array;
        array.recycle();
        return null;
    }

    private Drawable drawable(AttributeSet attrs, String name) {
        TypedArray array = read(attrs, name);
        if (array == null) return null;
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    private TextView text(AttributeSet attrs, String side, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(14);
        view.setTextColor(color);
        TypedArray array;
        if ((array = read(attrs, "s" + side + "TextString")) != null) {
            view.setText(array.getText(0));
            array.recycle();
        }
        if ((array = read(attrs, "s" + side + "TextColor")) != null) {
            view.setTextColor(array.getColorStateList(0));
            array.recycle();
        }
        if ((array = read(attrs, "s" + side + "TextSize")) != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(0, 0));
            array.recycle();
        }
        return view;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public SuperTextView setRightIcon(Drawable icon) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        return this;
    }
}
