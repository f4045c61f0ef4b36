package com.sk.ygtx.stylebook.bean;

/**
 * Reply to the phone check before a submission: status "0" means the phone may submit, plus the
 * shared status and error fields.
 */
public class StyleBookValidationPhoneEntity {

    /**
     * status answers whether this phone may submit, and result whether the request itself
     * succeeded. Both are strings, so they are compared with "0", not 0.
     */
    private String status;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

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

    public String getStatus() {
        return status;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
