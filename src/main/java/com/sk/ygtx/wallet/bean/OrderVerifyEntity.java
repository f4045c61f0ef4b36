/*
 * A mutable holder of five String values with plain getters and setters. No field is checked or
 * converted, and each stays null until set.
 */
package com.sk.ygtx.wallet.bean;

public class OrderVerifyEntity {

    private String error;
    private String errorcode;
    /**
     * Stored as text, so the caller must compare it as a string, not as a number.
     */
    private String paytype;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getPaytype() {
        return paytype;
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

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
