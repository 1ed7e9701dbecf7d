package com.netease.nim.uikit.business.session.module.reply;

/**
 * Told which quick reply was tapped in the ReplyPanel.
 */
public interface IReplySelectedListener {
    void onReplySelected(String reply);
}
