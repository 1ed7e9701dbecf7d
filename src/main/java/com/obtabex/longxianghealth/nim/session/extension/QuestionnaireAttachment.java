/*
 * Custom attachment holding a questionnaire link and title. packData and parseData use the same
 * two JSON keys, so what one writes the other reads, and renaming a key on one side breaks that.
 */
package com.obtabex.longxianghealth.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  问卷
 */

public class QuestionnaireAttachment extends CustomAttachment {

    private String question_Url;
    private String question_title;

    /**
     * Leaves both fields null until parseData or the two-argument constructor fills them.
     */
    public QuestionnaireAttachment() {
        super(CustomAttachmentType.Questionnaire);
    }

    public QuestionnaireAttachment(String question_Url, String question_title) {
        this();
        this.question_Url = question_Url;
        this.question_title = question_title;
    }

    /**
     * Null becomes an empty string here, so the view holder never receives null for the link or
     * the title.
     */
    public String getQuestion_Url() {
        return question_Url == null ? "" : question_Url;
    }

    public String getQuestion_title() {
        return question_title == null ? "" : question_title;
    }


    @Override
    protected void parseData(JSONObject jsonObject) {
        this.question_Url = jsonObject.getString("question_Url");
        this.question_title = jsonObject.getString("question_title");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("question_Url", question_Url);
        jsonObject.put("question_title", question_title);
        return jsonObject;
    }

}
