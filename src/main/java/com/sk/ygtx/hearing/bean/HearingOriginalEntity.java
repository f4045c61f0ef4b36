/*
 * Wraps one text string together with the status strings result, error, errorcode and sessionid.
 * All of them are set through setters and returned unchanged by getters.
 */
package com.sk.ygtx.hearing.bean;

/**
 * 听读原文
 */
public class HearingOriginalEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * Kept as a single String exactly as set, with no splitting, trimming or formatting here. It
     * is null until setText runs.
     */
    private String text;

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

    public String getText() {
        return text;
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

    public void setText(String text) {
        this.text = text;
    }
}
