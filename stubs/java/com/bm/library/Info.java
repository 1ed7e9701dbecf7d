// Stand-in for PhotoView's Info (com.bm.library): where an image view sat on screen, so a PhotoView can grow from and shrink back to it.
package com.bm.library;

import android.graphics.RectF;

public class Info {

    final RectF screenRect;

    Info(RectF screenRect) {
        this.screenRect = screenRect;
    }
}
