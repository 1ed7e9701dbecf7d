/*
 * Shows a questionnaire message as a title row that opens the link in WebActivity when tapped.
 * Views are found once in inflateContentView and filled for each message in bindContentView. The
 * two background overrides give the bubble a blue style on both sides.
 */
package com.obtabex.longxianghealth.nim.session.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.nim.session.extension.QuestionnaireAttachment;
import com.obtabex.longxianghealth.ui.WebActivity;

public class MsgViewHolderQuestionnaire extends MsgViewHolderBase {


    private TextView tvName;
    private LinearLayout linear;

    public MsgViewHolderQuestionnaire(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_questionnaire;
    }

    @Override
    protected void inflateContentView() {
        tvName = findViewById(R.id.item_nim_message_questionnaireName);
        linear = findViewById(R.id.item_nim_message_linear);
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() != null) {
            // Declared final so the click listener can capture it. The listener is set again on
            // every bind, so a tap opens the link of the message currently shown.
            final QuestionnaireAttachment attachment = (QuestionnaireAttachment) message.getAttachment();
            tvName.setText(attachment.getQuestion_title());
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.openWeb(context,attachment.getQuestion_Url());
                }
            });
        }
    }

    /**
     * Drawable for right-side bubbles; leftBackground below supplies the left-side one.
     */
    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_blue_bg;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_audio_playing_left_blue_bg;
    }
}
