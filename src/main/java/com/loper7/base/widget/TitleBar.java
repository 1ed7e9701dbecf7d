/*
 * A title bar view that inflates a shared layout holding a back icon, a title, a menu text and a
 * bottom border, and adds it at full width and 48dp high. When XML attributes are present, init
 * styles those children from them; otherwise the layout's own defaults stay. A back click goes to
 * a registered OnBackListener, or else to AppManager's finishActivity. A menu click reaches
 * OnMenuListener only when one is set. Listeners live in fields read at click time, so they can be
 * set or replaced at any point after construction.
 */
package com.loper7.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loper7.base.R;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.DisplayUtil;

/**
 * Composite header that wraps the inflated layout as its only child; the fields below point into
 * that child and are filled by init before any setter can be called.
 */
public class TitleBar extends LinearLayout {

    private RelativeLayout toolbar;
    private ImageView iv_back;
    private TextView tv_title, tv_menu;
    private View border;
    /**
     * May stay null; a null back listener means the default finish behaviour runs on click.
     */
    private OnBackListener onBackListener;
    private OnMenuListener onMenuListener;

    public TitleBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null parent drops the layout's root layout params, which is why
        // explicit params are built and passed to addView next.
        View view = LayoutInflater.from(context).inflate(R.layout.include_title, null);
        toolbar = view.findViewById(R.id.title_bar);
        iv_back = view.findViewById(R.id.title_back);
        tv_title = view.findViewById(R.id.title_name);
        tv_menu = view.findViewById(R.id.title_menu);
        border = view.findViewById(R.id.title_border);
        // Width follows the parent, and the height is a fixed 48dp converted to pixels.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 48));
        addView(view, params);

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBackClick();
                }else{
                    AppManager.getAppManager().finishActivity();
                }
            }
        });

        tv_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuListener != null) {
                    onMenuListener.onMenuClick();
                }
            }
        });

        // Views built from code pass null here, so none of the colors, sizes, texts or
        // visibilities below are applied.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // Each color attribute falls back to the colorWrite resource when it is not set.
            tv_title.setTextColor(typedArray.getColor(R.styleable.TitleBar_nameColor, ContextCompat.getColor(context, R.color.colorWrite)));
            tv_menu.setTextColor(typedArray.getColor(R.styleable.TitleBar_menuColor, ContextCompat.getColor(context, R.color.colorWrite)));
            toolbar.setBackgroundColor(typedArray.getColor(R.styleable.TitleBar_backGroundColor, getResources().getColor(R.color.colorWrite)));
            // The attributes come back in pixels; the defaults are 18sp and 14sp.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleBar_nameSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics())));
            tv_menu.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleBar_menuSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
            iv_back.setImageResource(typedArray.getResourceId(R.styleable.TitleBar_backIcon, R.drawable.ic_base_back));

            tv_title.setText(typedArray.getString(R.styleable.TitleBar_nameText));
            // The marquee only scrolls for a single-line, selected view, so the next calls set
            // those states along with focusability.
            tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_title.setSingleLine(true);
            tv_title.setSelected(true);
            tv_title.setFocusable(true);
            tv_title.setFocusableInTouchMode(true);

            tv_menu.setText(typedArray.getString(R.styleable.TitleBar_menuText));

            // getResourceId returns the given default 0 when menuImage is absent, so 0 means no
            // menu drawable.
            int menuId = typedArray.getResourceId(R.styleable.TitleBar_menuImage, 0);
            if (menuId != 0) {
                setMenuImage(context, menuId);
            }
            // The raw int goes straight to setVisibility, so the attribute must hold 0, 4 or 8
            // (VISIBLE, INVISIBLE, GONE); the default 4 hides the menu. This runs after
            // setMenuImage, so a menu image without menuVisibility still ends up invisible.
            final int menuVisibility = typedArray.getInt(R.styleable.TitleBar_menuVisibility, 4);
            tv_menu.setVisibility(menuVisibility);

            // Default 0 leaves the back icon visible; the border below uses the same default.
            final int backVisibility = typedArray.getInt(R.styleable.TitleBar_backVisibility, 0);
            iv_back.setVisibility(backVisibility);

            final int borderVisible = typedArray.getInt(R.styleable.TitleBar_borderVisible, 0);
            border.setVisibility(borderVisible);

            // Returns the TypedArray for reuse; no reads may follow this call.
            typedArray.recycle();
        }
    }

    /**
     * Takes a color resource id, not an ARGB value; setNameColorArgb is the variant for raw
     * colors.
     */
    public void setNameColor(int color) {
        tv_title.setTextColor(getContext().getResources().getColor(color));
    }

    public void setNameColorArgb(int color) {
        tv_title.setTextColor(color);
    }

    public void setMenuColor(int color) {
        tv_menu.setTextColor(getContext().getResources().getColor(color));
    }

    public void setBackGroundColor(int color) {
        toolbar.setBackgroundColor(getContext().getResources().getColor(color));
    }

    /**
     * The size is passed through DisplayUtil.dip2px and applied as pixels, unlike the XML default,
     * which is computed in sp.
     */
    public void setNameSize(int size) {
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(getContext(), size));
    }

    public void setMenuSize(int size) {
        tv_menu.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(getContext(), size));
    }

    /**
     * Only 0 shows the menu; any other value, GONE (8) included, makes it INVISIBLE, so it keeps
     * its space in the layout.
     */
    public void setMenuVisible(int visibility) {
        if (visibility == 0) {
            tv_menu.setVisibility(VISIBLE);
        } else {
            tv_menu.setVisibility(INVISIBLE);
        }
    }

    public void setBackIcon(int res) {
        iv_back.setImageResource(res);
    }

    /**
     * Unlike setMenuVisible, the value is passed through unchanged, so GONE works here.
     */
    public void setBackVisible(int visibility) {
        iv_back.setVisibility(visibility);
    }

    public ImageView getIv_back() {
        return iv_back;
    }

    public TextView getTv_menu() {
        return tv_menu;
    }

    /**
     * Re-applies the marquee setup because titles set from code need the same single-line and
     * selected state as the XML path.
     */
    public void setNameText(String text) {
        tv_title.setText(text);
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
    }

    /**
     * Setting menu text always makes the menu visible, overriding an earlier hidden state.
     */
    public void setMenuText(String text) {
        tv_menu.setText(text);
        tv_menu.setVisibility(VISIBLE);
    }

    public void setMenuText(SpannableStringBuilder menu) {
        tv_menu.setText(menu);
        tv_menu.setVisibility(VISIBLE);
    }

    public void setMenuImage(Context context, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size first or it would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_menu.setCompoundDrawables(drawable, null, null, null);
        tv_menu.setVisibility(VISIBLE);
    }

    public RelativeLayout getToolbar() {
        return toolbar;
    }

    /**
     * Passing null restores the default back behaviour of finishing through AppManager.
     */
    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public interface OnMenuListener {
        void onMenuClick();
    }

    public interface OnBackListener {
        void onBackClick();
    }
}
