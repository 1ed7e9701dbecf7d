// Stand-in for the NIM UIKit's DropManager: keeps the unread badges on screen; destroy() clears and forgets them.
package com.netease.nim.uikit.common.ui.drop;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DropManager {

    private static final DropManager INSTANCE = new DropManager();

    private final List<DropFake> badges = new ArrayList<>();

    public static DropManager getInstance() {
        return INSTANCE;
    }

    void add(DropFake badge) {
        badges.add(badge);
    }

    void remove(DropFake badge) {
        badges.remove(badge);
    }

    public void destroy() {
        for (DropFake badge : badges) {
            badge.setText("");
            badge.setVisibility(View.GONE);
        }
        badges.clear();
    }
}
