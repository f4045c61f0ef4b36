/*
 * Holds result, sessionid, error and errorcode strings with plain accessors; it has the same four
 * fields as AnswerReturnEntity but is a separate type, so one cannot stand in for the other.
 */
package com.sk.ygtx.question.bean;

/**
 * 充值卡充值返回实体类
 */
public class RechargeCardEntity {

    private String result;
    private String sessionid;
    private String error;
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
