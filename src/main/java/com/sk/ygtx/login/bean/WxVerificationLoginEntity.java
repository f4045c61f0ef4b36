/*
 * Holds the reply to a WeChat login check: the result, error and errorcode status strings like
 * LoginEntity, plus sessionid, usertype, loginname, password, existmobile and existunionid. Every
 * field is a String with a plain getter and setter, so no value is converted or validated on the
 * way in or out.
 */
package com.sk.ygtx.login.bean;

public class WxVerificationLoginEntity {
    /**
     * Stored and returned as given, with no masking or encoding applied.
     */
    private String password;
    private String sessionid;
    private String usertype;
    private String result;
    private String loginname;
    /**
     * A String rather than a boolean, so readers compare its text instead of testing a flag, and
     * null means it was never set.
     */
    private String existmobile;
    /**
     * Same as existmobile: plain text, null until set.
     */
    private String existunionid;
    private String error;
    private String errorcode;

    /**
     * Leaves all nine fields null until their setters run.
     */
    public WxVerificationLoginEntity() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getExistmobile() {
        return existmobile;
    }

    public void setExistmobile(String existmobile) {
        this.existmobile = existmobile;
    }

    public String getExistunionid() {
        return existunionid;
    }

    public void setExistunionid(String existunionid) {
        this.existunionid = existunionid;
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
