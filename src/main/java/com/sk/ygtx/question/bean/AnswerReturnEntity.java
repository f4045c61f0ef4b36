/*
 * Holds four strings, result, sessionid, error and errorcode, each stored and returned unchanged
 * by its own getter and setter; any field never set reads null.
 */
package com.sk.ygtx.question.bean;

/**
 * 回复问题返回实体类
 */
public class AnswerReturnEntity {

    private String result;
    private String sessionid;
    private String error;
    /**
     * errorcode is text, so compare it with equals rather than ==, which compares string
     * references.
     */
    private String errorcode;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
