/*
 * Represents a survey as two id strings and a list of questions, where each question holds its own
 * list of answer options with an id and a title. Reading walks getQuestions(), then getOptions()
 * on each Question, and every getter on that path maps null to "" or to a fresh empty list, so the
 * walk never meets null. Question and Option are inner, non-static classes, so each instance
 * belongs to an instance of its enclosing class.
 */
package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 问卷bean
 */
@SuppressWarnings({"unused", "ConstantConditions", "AliControlFlowStatementWithoutBraces"})
public class QuestionnaireBean {

    /**
     * survey_pid : 1
     * survey_id : 1
     * questions : [{"question_id":1,"options":[{"ption_pid":1,"option_id":1,"title":"是"},{"ption_pid":1,"option_id":2,"title":"否"}]},{"question_id":2,"options":[{"ption_pid":2,"option_id":3,"title":"是"},{"ption_pid":2,"option_id":4,"title":"否"}]},{"question_id":3,"options":[{"ption_pid":3,"option_id":5,"title":"是"},{"ption_pid":3,"option_id":6,"title":"否"}]},{"question_id":4,"options":[{"ption_pid":4,"option_id":7,"title":"是"},{"ption_pid":4,"option_id":8,"title":"否"}]},{"question_id":5,"options":[{"ption_pid":5,"option_id":9,"title":"是"},{"ption_pid":5,"option_id":10,"title":"否"}]},{"question_id":6,"options":[{"ption_pid":6,"option_id":11,"title":"是"},{"ption_pid":6,"option_id":12,"title":"否"}]},{"question_id":7,"options":[{"ption_pid":7,"option_id":13,"title":"是"},{"ption_pid":7,"option_id":14,"title":"否"}]},{"question_id":8,"options":[{"ption_pid":8,"option_id":15,"title":"是"},{"ption_pid":8,"option_id":16,"title":"否"}]},{"question_id":9,"options":[{"ption_pid":9,"option_id":17,"title":"是"},{"ption_pid":9,"option_id":18,"title":"否"}]},{"question_id":10,"options":[{"ption_pid":10,"option_id":19,"title":"是"},{"ption_pid":10,"option_id":20,"title":"否"}]}]
     */

    private String survey_pid;
    private String survey_id;
    private List<Question> questions;

    public String getSurvey_pid() {
        return survey_pid == null ? "" : survey_pid;
    }

    public void setSurvey_pid(String survey_pid) {
        this.survey_pid = survey_pid;
    }

    public String getSurvey_id() {
        return survey_id == null ? "" : survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    // The fresh empty list returned on null is not stored. To build a survey in code, create a
    // list, fill it and pass it to setQuestions.
    public List<Question> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    // Being non-static, a Question can only be created through an existing QuestionnaireBean, as
    // in survey.new Question(). Likewise an Option needs an existing Question, as in question.new
    // Option().
    public class Question {
        /**
         * question_id : 1
         * options : [{"ption_pid":1,"option_id":1,"title":"是"},{"ption_pid":1,"option_id":2,"title":"否"}]
         */

        private String question_id;
        private List<Option> options;

        public String getQuestion_id() {
            return question_id == null ? "" : question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public List<Option> getOptions() {
            return options == null ? new ArrayList<>() : options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public class Option {
            /**
             * ption_pid : 1
             * option_id : 1
             * title : 是
             */

            private String ption_pid;
            private String option_id;
            private String title;

            /**
             * The getter keeps the field's spelling ption_pid. In the sample its value matches the
             * question_id of the owning question, e.g. 1 for both options of question 1.
             */
            public String getPtion_pid() {
                return ption_pid == null ? "" : ption_pid;
            }

            public void setPtion_pid(String ption_pid) {
                this.ption_pid = ption_pid;
            }

            public String getOption_id() {
                return option_id == null ? "" : option_id;
            }

            public void setOption_id(String option_id) {
                this.option_id = option_id;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
