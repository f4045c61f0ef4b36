/*
 * Holds one parsed exercise response: the result and error strings, the domain the question stems
 * are relative to, the list of questions and the list of reasons. Each question may carry a nested
 * tkUserExam record whose iswrong string is kept exactly as sent. Gson fills every field and the
 * getters hand them back; nothing is computed or checked here, so absent JSON keys leave lists and
 * strings null and ints 0.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of an exercise: its questions (HTML stems relative to domain) and the wrong reasons.
 */
public class ExerciseTopicEntity {

    private String result;
    private String error;
    private String domain;
    /**
     * The getter returns this same list object, not a copy, so changes made through it are seen by
     * every holder of this entity.
     */
    private List<QuestionlistBean> questionlist;
    private List<ReasonlistBean> reasonlist;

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

    public List<ReasonlistBean> getReasonlist() {
        return reasonlist;
    }

    public void setReasonlist(List<ReasonlistBean> reasonlist) {
        this.reasonlist = reasonlist;
    }

    public static class QuestionlistBean {

        /**
         * An int, so a missing or null questionid parses to 0 rather than failing.
         */
        private int questionid;
        private String stem;
        private String typename;
        /**
         * Null when the question has no tkUserExam object in the JSON, so callers must check it
         * before reading iswrong.
         */
        private TkUserExamBean tkUserExam;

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

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public TkUserExamBean getTkUserExam() {
            return tkUserExam;
        }

        public void setTkUserExam(TkUserExamBean tkUserExam) {
            this.tkUserExam = tkUserExam;
        }

        public static class TkUserExamBean {

            /**
             * Kept as a String; this class never interprets its values.
             */
            private String iswrong;

            public String getIswrong() {
                return iswrong;
            }

            public void setIswrong(String iswrong) {
                this.iswrong = iswrong;
            }
        }
    }

    /**
     * One selectable reason, with reasonid as its int key and reasonname as its name.
     */
    public static class ReasonlistBean {

        private int reasonid;
        private String reasonname;

        public int getReasonid() {
            return reasonid;
        }

        public void setReasonid(int reasonid) {
            this.reasonid = reasonid;
        }

        public String getReasonname() {
            return reasonname;
        }

        public void setReasonname(String reasonname) {
            this.reasonname = reasonname;
        }
    }
}
