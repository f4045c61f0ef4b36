/*
 * Holds five strings, result, tipsurl, error, sessionid and errorcode, each reached only through
 * its getter and setter, with no parsing or checks.
 */
package com.sk.ygtx.question.bean;

/**
 * 老师认证返回实体类
 */
public class TeacherAuthenticationEntity {

    private String result;
    /**
     * tipsurl is stored as plain text; nothing here checks its form, so code building a link from
     * it must handle null or malformed values.
     */
    private String tipsurl;
    private String error;
    private String sessionid;
    private String errorcode;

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

    public String getTipsurl() {
        return tipsurl;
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

    public void setTipsurl(String tipsurl) {
        this.tipsurl = tipsurl;
    }
}
