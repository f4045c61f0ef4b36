/*
 * Carries a content's wrong questions together with the domain their stems are relative to and the
 * result and error strings; Gson fills each field and the getters return them unchanged, handing
 * back the same list object the entity holds.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of the wrong questions of a content; stems are HTML relative to domain.
 */
public class WrongBookTmEntity {

    private String result;
    private String error;
    private String domain;
    private List<QuestionlistBean> questionlist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<QuestionlistBean> getQuestionlist() {
        return questionlist;
    }

    public void setQuestionlist(List<QuestionlistBean> questionlist) {
        this.questionlist = questionlist;
    }

    /**
     * Like ExerciseTopicEntity.QuestionlistBean, but with a date and without tkUserExam.
     */
    public static class QuestionlistBean {

        /**
         * An int, so a missing questionid reads as 0.
         */
        private int questionid;
        private String stem;
        /**
         * date stays the raw String from the JSON; no format is assumed or parsed here.
         */
        private String date;
        private String typename;

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
