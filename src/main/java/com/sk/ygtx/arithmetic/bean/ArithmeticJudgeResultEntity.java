/*
 * Holds the parsed reply to an arithmetic grading request. It carries a status result, a session
 * id, an error code and message, and a nested answer with the graded image paths and the right and
 * total counts. Every field is reached through a plain getter and setter, so a JSON mapper such as
 * Gson can fill the object by field name.
 */
package com.sk.ygtx.arithmetic.bean;

public class ArithmeticJudgeResultEntity {

    private String result;
    private String sessionid;
    private String errorcode;
    private String error;
    private AnswerBean answer;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    /**
     * The graded image paths and counts are grouped here, apart from the status fields of the
     * outer reply.
     */
    public static class AnswerBean {

        private String answerpath;
        /**
         * Unlike the strings the result screen reads from its intent, these counts are ints, so
         * they must become strings before being passed as those extras.
         */
        private int rightno;
        /**
         * An int field that is never set reads as 0, so a missing total cannot be told apart from
         * an empty one.
         */
        private int totalno;
        private String photopath;

        public String getAnswerpath() {
            return answerpath;
        }

        public void setAnswerpath(String answerpath) {
            this.answerpath = answerpath;
        }

        public int getRightno() {
            return rightno;
        }

        public void setRightno(int rightno) {
            this.rightno = rightno;
        }

        public int getTotalno() {
            return totalno;
        }

        public void setTotalno(int totalno) {
            this.totalno = totalno;
        }

        public String getPhotopath() {
            return photopath;
        }

        public void setPhotopath(String photopath) {
            this.photopath = photopath;
        }
    }
}
