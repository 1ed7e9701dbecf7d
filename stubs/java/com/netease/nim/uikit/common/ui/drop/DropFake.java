// Stand-in for the NIM UIKit's DropFake: a red round unread badge showing its text.
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub only draws the badge; unlike the UIKit's DropFake, it cannot be dragged away to clear
 * the unread count.
 */
public class DropFake extends TextView {

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F04B4B"));
        float density = getResources().getDisplayMetrics().density;
        badge.setCornerRadius(9 * density);
        setBackground(badge);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DropManager.getInstance().add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DropManager.getInstance().remove(this);
        super.onDetachedFromWindow();
    }
}
