/*
 * Holds result, error, errorcode and sessionid strings plus a boxed Long recoverytime and an int
 * orderid, each stored and returned as given.
 */
package com.sk.ygtx.question.bean;

/**
 * 老师申请回答实体类
 */
public class TeacherApplyAnswerEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * recoverytime is a boxed Long, so it is null when unset, and assigning getRecoverytime() to a
     * long then throws NullPointerException; the primitive orderid instead reads 0.
     */
    private Long recoverytime;
    private int orderid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getOrderid() {
        return orderid;
    }

    public Long getRecoverytime() {
        return recoverytime;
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

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setRecoverytime(Long recoverytime) {
        this.recoverytime = recoverytime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
