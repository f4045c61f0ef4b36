/*
 * Plain data holder with only the four status strings (error, errorcode, result, sessionid) and no
 * payload; getters and setters pass values through unchanged, and all four start null.
 */
package com.sk.ygtx.play.bean;

public class SubmitEvaluateEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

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
}
