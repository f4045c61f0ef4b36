/*
 * Carries only the four common status fields, error, errorcode, result and sessionid, each as a
 * string with a plain getter and setter.
 */
package com.sk.ygtx.personal.bean;

public class TeacherStageSubmitEntiy {

    private String error;
    private String errorcode;
    /**
     * result stays null until set, so string comparisons on it should start from the literal.
     */
    private String result;
    private String sessionid;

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
