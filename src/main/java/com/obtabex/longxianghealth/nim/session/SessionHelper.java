/*
 * Wires the app's chat customizations into the NIM SDK. It registers a parser for custom
 * attachments, maps two attachment classes to their view holders, and installs one
 * SessionCustomization shared by every one-to-one chat. startP2PSession then opens such a chat by
 * account through NimUIKit.
 */
package com.obtabex.longxianghealth.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obtabex.longxianghealth.nim.session.action.QuestionnaireAction;
import com.obtabex.longxianghealth.nim.session.action.ReplyAction;
import com.obtabex.longxianghealth.nim.session.extension.CustomAttachParser;
import com.obtabex.longxianghealth.nim.session.extension.H1DeviceAttachment;
import com.obtabex.longxianghealth.nim.session.extension.QuestionnaireAttachment;
import com.obtabex.longxianghealth.nim.session.viewholder.MsgViewHolderH1Device;
import com.obtabex.longxianghealth.nim.session.viewholder.MsgViewHolderQuestionnaire;

import java.util.ArrayList;

/**
 * The app's custom messages and the questionnaire and quick-reply actions of a chat with a resident. init runs once,
 * after NIMClient.init.
 */
public class SessionHelper {

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each registration pairs an attachment class with the view holder that draws it in the
        // message list.
        NimUIKit.registerMsgItemViewHolder(H1DeviceAttachment.class, MsgViewHolderH1Device.class);
        NimUIKit.registerMsgItemViewHolder(QuestionnaireAttachment.class, MsgViewHolderQuestionnaire.class);

        SessionCustomization p2pCustomization = new SessionCustomization();
        // A fresh list holding QuestionnaireAction and then ReplyAction, assigned in place of
        // whatever actions the new customization held.
        p2pCustomization.actions = new ArrayList<>();
        p2pCustomization.actions.add(new QuestionnaireAction());
        p2pCustomization.actions.add(new ReplyAction());
        // Applies to the one-to-one sessions opened through NimUIKit, including those started by
        // startP2PSession.
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
