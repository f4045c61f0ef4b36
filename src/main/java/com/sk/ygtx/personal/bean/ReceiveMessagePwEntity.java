/*
 * Stores the four common status fields plus two extra string values, sixrandom and smsid, with
 * plain getters and setters and no logic between them.
 */
package com.sk.ygtx.personal.bean;

public class ReceiveMessagePwEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * sixrandom and smsid are stored as text with no length or format check.
     */
    private String sixrandom;
    private String smsid;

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

    public String getSixrandom() {
        return sixrandom;
    }

    public String getSmsid() {
        return smsid;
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

    public void setSixrandom(String sixrandom) {
        this.sixrandom = sixrandom;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

}
