/*
 * Adds a questionnaire button to the chat input panel. A click checks the network, then opens
 * ChooseQuestionnaireActivity for a result. The chosen url and title come back through
 * onActivityResult, are wrapped in a QuestionnaireAttachment and are sent as a custom P2P message
 * to the current session account. The number 8 links the launch to the result handler.
 */
package com.obtabex.longxianghealth.nim.session.action;

import android.content.Intent;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.nim.session.extension.QuestionnaireAttachment;
import com.obtabex.longxianghealth.ui.message.nim.ChooseQuestionnaireActivity;

/**
 *调查问卷
 *
 */

public class QuestionnaireAction extends BaseAction {

    public QuestionnaireAction() {
        super(R.drawable.message_plus_site_questionnaire_selector, R.string.input_panel_questionnaire);
    }

    @Override
    public void onClick() {
        // Without a connection the picker is never opened, and a short toast is shown instead.
        if (NetworkUtil.isNetAvailable(getActivity())) {
            startChooseQuestionnaire();
        } else {
            Toast.makeText(getActivity(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void startChooseQuestionnaire() {
        ChooseQuestionnaireActivity.startActivityForResult(getActivity(), getAccount(), makeRequestCode(8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for code 8 are handled, and the picker must set the "url" and "title"
        // extras.
        if (requestCode == 8) {
            String url = data.getStringExtra("url");
            String title = data.getStringExtra("title");
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P,
                    new QuestionnaireAttachment(url, title));
            sendMessage(message);
        }
    }

}
