/*
 * Carries the login response as plain string fields with no-arg construction and a getter and
 * setter per field, so a whole reply can be filled field by field and read back unchanged; no
 * value is parsed or checked here.
 */
package com.sk.ygtx.login.bean;

/**
 * 登录接口返回结果
 */
public class LoginEntity {
    /**
     * Kept as text like every field here, so any numeric meaning is left to the caller.
     */
    private String usertype;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * Stays null until setSessionid runs.
     */
    private String sessionid;
    /**
     * 0正确，其它错误
     */
    private String result;
    /**
     * 错误描述
     */
    private String error;
    /**
     * 错误代码
     */
    private String errorcode;

    /**
     * Leaves every field null until its setter runs.
     */
    public LoginEntity() {
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
