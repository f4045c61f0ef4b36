/*
 * Holds ten values of one scan-related reply as a plain mutable bean, with one getter and one
 * setter per field. Nothing is computed or checked: each setter stores its argument as given, null
 * included, and each getter returns the last stored value.
 */
package com.sk.ygtx.scan.bean;

public class ScanEntity  {

    /**
     * Kept as text, so any check on it compares strings rather than numbers.
     */
    private String result;
    private String error;
    /**
     * The only primitive field, so an instance that never had it set reports 0 rather than null,
     * and an absent id cannot be told apart from an id of 0.
     */
    private int bookcontentid;
    private String type;
    private String randomcode;
    private String sessionid;

    private String fileid;

    private String errorcode;

    private String bookid;

    private String audiotype;

    public String getAudiotype() {
        return audiotype;
    }

    public int getBookcontentid() {
        return bookcontentid;
    }

    public String getBookid() {
        return bookid;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getFileid() {
        return fileid;
    }

    public String getRandomcode() {
        return randomcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getType() {
        return type;
    }

    public void setAudiotype(String audiotype) {
        this.audiotype = audiotype;
    }

    public void setBookcontentid(int bookcontentid) {
        this.bookcontentid = bookcontentid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setRandomcode(String randomcode) {
        this.randomcode = randomcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
