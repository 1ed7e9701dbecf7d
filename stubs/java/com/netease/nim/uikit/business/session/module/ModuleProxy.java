// Stand-in for the NIM UIKit's ModuleProxy: what a session screen does for its actions (showReplyPanel is the project's addition).
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {

    boolean sendMessage(IMMessage message);

    void showReplyPanel();
}
