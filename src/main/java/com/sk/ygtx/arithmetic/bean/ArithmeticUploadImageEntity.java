/*
 * Holds the reply to an arithmetic image upload. It carries a status result, a session id, an
 * error code and message, and three image path strings. Every field is reached through a plain
 * getter and setter, so the object can be filled by name from a JSON reply and then read by the
 * calling screen.
 */
package com.sk.ygtx.arithmetic.bean;

public class ArithmeticUploadImageEntity {

    private String result;
    private String sessionid;
    private String errorcode;
    private String error;
    private String photopath;
    /**
     * Any of the three paths stays null when the reply omits it; the result screen treats a null
     * answer path the same as an empty one.
     */
    private String answerimgpath;
    private String saveimgpath;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public String getAnswerimgpath() {
        return answerimgpath;
    }

    public void setAnswerimgpath(String answerimgpath) {
        this.answerimgpath = answerimgpath;
    }

    public String getSaveimgpath() {
        return saveimgpath;
    }

    public void setSaveimgpath(String saveimgpath) {
        this.saveimgpath = saveimgpath;
    }
}
