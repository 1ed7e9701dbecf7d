/*
 * Base for screens that shares their setup. onCreate registers the activity with AppManager, gives
 * subclasses a BackHelper for navigation, paints the status bar and binds ButterKnife views before
 * the subclass hooks run. Subclasses supply the layout id and the three hooks. onDestroy unbinds
 * the views and unregisters the activity, balancing onCreate.
 */
package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.loper7.base.R;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate sets the fields, shows getContentViewId(), binds the views and then runs initData,
 * initView and initListener, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected BackHelper backHelper;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this activity, so subclasses can pass either one as a Context or as
        // an Activity.
        context = activity = this;
        AppManager.getAppManager().addActivity(this);
        backHelper = new BackHelper(this);
        setContentView(getContentViewId());
        setStatusBar(ContextCompat.getColor(this, R.color.colorWrite));
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; the hooks run after it so they can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Colours the status bar; a light colour gets dark icons.
     */
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        // On API 23 and later the icons are made dark for any colour passed; on API 21 and 22 only
        // the colour changes, and below that nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDarkStatusIcon(true);
        }
    }

    protected void setDarkStatusIcon(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or masked out; every other visibility flag already
        // on the decor view is kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
