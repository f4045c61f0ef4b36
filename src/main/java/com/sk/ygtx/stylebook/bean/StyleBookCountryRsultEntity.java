/*
 * Holds the fields of a response that returns a reply id along with string status, error, error
 * code, result and session id. The getters and setters only store and return values, without
 * checks or conversion.
 */
package com.sk.ygtx.stylebook.bean;

public class StyleBookCountryRsultEntity {

    /**
     * Primitive int, so 0 when the value was never set.
     */
    private int replayid;
    /**
     * Kept as a String with no parsing. The String fields stay null until set.
     */
    private String status;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getReplayid() {
        return replayid;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setReplayid(int replayid) {
        this.replayid = replayid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
