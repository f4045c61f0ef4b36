/*
 * Holds a reply that carries a detail URL alongside the result, error code and session id, with no
 * error text field. All four are plain strings with no parsing or validation.
 */
package com.sk.ygtx.personal.bean;

public class ConsumTrendEntity {
    private String result;//"ok",
    private String errorcode;//"0",
    private String sessionid;
    /**
     * Kept as raw text, and nothing here checks that it is a well-formed URL.
     */
    private String detailurl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }
}
