/*
 * Holds result, sessionid, error and errorcode strings plus an int questionid, each with a plain
 * getter and setter and no checks.
 */
package com.sk.ygtx.question.bean;

/**
 * 提问结果实体类
 */
public class SubmitQuestResultEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    /**
     * questionid is a primitive int, so when never set it reads 0, which is indistinguishable from
     * a real id of 0.
     */
    private int questionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getQuestionid() {
        return questionid;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
