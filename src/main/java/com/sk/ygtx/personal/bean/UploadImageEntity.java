/*
 * Stores the four common status fields plus photopath, a string returned exactly as it was set.
 */
package com.sk.ygtx.personal.bean;

public class UploadImageEntity {

    private String error;
    private String errorcode;
    /**
     * photopath is free text; no check is made that it is a valid path or URL, and it is null
     * until set.
     */
    private String photopath;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getPhotopath() {
        return photopath;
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

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
