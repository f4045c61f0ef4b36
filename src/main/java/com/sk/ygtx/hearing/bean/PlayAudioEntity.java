/*
 * Pairs a title with an mp3path beside the status strings result, error, errorcode and sessionid.
 * Each field is set and read back unchanged, so any field never set reads null.
 */
package com.sk.ygtx.hearing.bean;

public class PlayAudioEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    private String title;
    /**
     * Stored as given; nothing here checks that it is non-empty or well formed before a caller
     * uses it.
     */
    private String mp3path;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMp3path() {
        return mp3path;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getTitle() {
        return title;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMp3path(String mp3path) {
        this.mp3path = mp3path;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
