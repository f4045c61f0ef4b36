/*
 * Holds the four status strings shared by the classes in this package plus one orderno string,
 * with plain getters and setters and no other logic. Every field starts as null and is returned
 * exactly as last set.
 */
package com.sk.ygtx.activity_score.bean;

public class OrderResultEntity {



    private String result;
    private String error;
    private String errorcode;
    /**
     * Returned unchanged by getOrderno, and its format is not checked here.
     */
    private String orderno;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getOrderno() {
        return orderno;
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

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
