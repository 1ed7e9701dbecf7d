package com.loper7.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class HUtil {

    /**
     * The view's text, never null.
     */
    public static String ValueOf(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Groups an ID card number for reading: region, birth date, the rest.
     */
    public static String idCardFormat(String idCard) {
        if (idCard == null) {
            return "";
        }
        StringBuilder formatted = new StringBuilder(idCard.trim());
        if (formatted.length() > 14) {
            formatted.insert(14, ' ');
        }
        if (formatted.length() > 6) {
            formatted.insert(6, ' ');
        }
        return formatted.toString();
    }

    /**
     * Puts the drawable beside the text: direction 0 left, 1 top, 2 right, 3 bottom; padding in
     * dp.
     */
    public static void setTextViewDrawable(Context context, TextView textView, int res, int direction, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = new Drawable[4];
        drawables[direction] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, padding));
    }
}
