// Stand-in for the NIM UIKit's PopupMenuItem: one entry of NIMPopupMenu, a tag and a title.
package com.netease.nim.uikit.common.ui.popupmenu;

public class PopupMenuItem {

    private final int tag;
    private final String title;

    public PopupMenuItem(int tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
