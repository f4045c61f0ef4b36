/*
 * Holds five strings, result, error, sessionid, payerrorcount and errorcode, with plain getters
 * and setters and no checks.
 */
package com.sk.ygtx.question.bean;

/**
 * 问题支付返回实体类
 */
public class PayQuestionEntity {

    private String result;
    private String error;
    private String sessionid;
    /**
     * The count is kept as text, so numeric use needs parsing, for example Integer.parseInt("3")
     * gives 3, while a null or non-numeric value makes that call throw.
     */
    private String payerrorcount;
    private String errorcode;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getPayerrorcount() {
        return payerrorcount;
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

    public void setPayerrorcount(String payerrorcount) {
        this.payerrorcount = payerrorcount;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
