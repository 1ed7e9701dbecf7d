/*
 * Text view for prices. parsePrice stores and shows the trimmed price, and showSymbol can then put
 * a symbol in front of it. Both return this so calls chain: parsePrice(" 31.20 ").showSymbol("¥")
 * shows ¥31.20.
 */
package com.loper7.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Shows a price such as "31.20", optionally after a currency symbol; an empty price shows nothing.
 */
public class PriceTextView extends AppCompatTextView {
    private String price = "";

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PriceTextView parsePrice(String price) {
        this.price = price == null ? "" : price.trim();
        setText(this.price);
        return this;
    }

    public PriceTextView showSymbol(String symbol) {
        // showSymbol reads the stored price, so it must follow parsePrice; calling it again
        // replaces the symbol rather than stacking it.
        setText(TextUtils.isEmpty(price) ? "" : symbol + price);
        return this;
    }
}
