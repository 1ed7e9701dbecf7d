package com.obtabex.longxianghealth.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical LinearLayoutManager of the lists on the person pages. Inside a NestedScrollView the
 * list is measured at full height, so the page around it does the scrolling.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
