/*
 * Holds the reply to an add-address request: a result string, an error text and code, and a
 * session id. Each is read and written through plain getters and setters with no checks, so any
 * field stays null until it is set.
 */
package com.sk.ygtx.personal.bean;

public class AddAddressResultEntity {

    /**
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * sessionid : 用户的登陆唯一验证标志
     */

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
