/*
 * Carries the per-question outcome of an exercise as a flat list of num and isWrong pairs, beside
 * the result and error strings; Gson fills the fields and the getters hand them back unchanged.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of an exercise result: each question's number and whether it was wrong ("1").
 */
public class ExerciseTopicResultEntity {

    private String result;
    private String error;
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

    public List<QuestionlistBean> getQuestionlist() {
        return questionlist;
    }

    public void setQuestionlist(List<QuestionlistBean> questionlist) {
        this.questionlist = questionlist;
    }

    public static class QuestionlistBean {

        /**
         * An int, so an entry without num reads as 0.
         */
        private int num;
        /**
         * Spelled isWrong here but iswrong in ExerciseTopicEntity, so each field binds only to its
         * own JSON key; a missing key leaves it null, not "0".
         */
        private String isWrong;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getIsWrong() {
            return isWrong;
        }

        public void setIsWrong(String isWrong) {
            this.isWrong = isWrong;
        }
    }
}
