/*
 * Adds a quick-reply button to the input panel; a click only asks the session container's proxy to
 * show the reply panel.
 */
package com.obtabex.longxianghealth.nim.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.obtabex.longxianghealth.R;

/**
 *快速回复
 *
 */

public class ReplyAction extends BaseAction {

    public ReplyAction() {
        super(R.drawable.message_plus_site_reply_selector, R.string.input_panel_reply);
    }

    @Override
    public void onClick() {
        getContainer().proxy.showReplyPanel();
    }
}
