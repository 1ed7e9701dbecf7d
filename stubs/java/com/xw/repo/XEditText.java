// Stand-in for XEditText (com.xw.repo): an EditText that can group its input with a separator (x_separator, x_pattern) and reports every edit.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The library's XEditText also shows a clear icon and, for password input, a show/hide toggle;
 * this stub reads only x_separator and x_pattern and draws no icons.
 */
public class XEditText extends AppCompatEditText {

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private String separator = "";
    private int[] pattern;
    private boolean formatting;
    private OnXTextChangeListener xTextChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        String value = read(attrs, "x_separator");
        if (value != null) separator = value;
        value = read(attrs, "x_pattern");
        if (!TextUtils.isEmpty(value)) {
            String[] parts = value.split(",");
            pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) pattern[i] = Integer.parseInt(parts[i].trim());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting && xTextChangeListener != null) xTextChangeListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!formatting && xTextChangeListener != null) xTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                group(s);
                if (xTextChangeListener != null) xTextChangeListener.afterTextChanged(s);
            }
        });
    }

    private String read(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        String value = array.getString(0);
        array.recycle();
        return value;
    }

    private void group(Editable s) {
        if (pattern == null || separator.isEmpty()) return;
        String plain = s.toString().replace(separator, "");
        StringBuilder grouped = new StringBuilder();
        int index = 0;
        for (int i = 0; i < pattern.length && index < plain.length(); i++) {
            if (i > 0) grouped.append(separator);
            int end = i == pattern.length - 1 ? plain.length() : Math.min(plain.length(), index + pattern[i]);
            grouped.append(plain, index, end);
            index = end;
        }
        if (grouped.toString().equals(s.toString())) return;
        formatting = true;
        s.replace(0, s.length(), grouped);
        formatting = false;
        setSelection(s.length());
    }

    public String getTrimmedString() {
        String text = getText() == null ? "" : getText().toString();
        return (separator.isEmpty() ? text : text.replace(separator, "")).trim();
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        xTextChangeListener = listener;
    }
}
