/*
 * A mutable holder of five String values, each with a plain getter and setter and no validation;
 * every field is null until its setter runs.
 */
package com.sk.ygtx.wallet.bean;

public class OrderCreateZfbEntity {

    /**
     * Kept as one opaque string; nothing here splits or parses it.
     */
    private String alipayresponse;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

    public String getAlipayresponse() {
        return alipayresponse;
    }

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

    public void setAlipayresponse(String alipayresponse) {
        this.alipayresponse = alipayresponse;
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
