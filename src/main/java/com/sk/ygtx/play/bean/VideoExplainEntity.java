/*
 * Mutable holder for one video explanation reply: a session id, result, error and error code
 * strings, a title and book title, a film path, film type, sketch text and an integer hit count.
 * Each value has one getter and one setter that store and return it unchanged, with no checks or
 * conversions.
 */
package com.sk.ygtx.play.bean;

public class VideoExplainEntity {

    /**
     * Every String field starts as null and stays null until its setter runs; the setters take
     * null or empty values as given.
     */
    private String sessionid;
    private String result;
    private String error;
    private String errorcode;
    private String title;
    private String booktitle;
    private String filmpath;
    /**
     * Primitive int, so it reads 0 until set and, unlike the other fields, can never be null.
     */
    private int hits;
    private String filmtype;
    private String sketch;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBooktitle() {
        return booktitle;
    }

    public void setBooktitle(String booktitle) {
        this.booktitle = booktitle;
    }

    public String getFilmpath() {
        return filmpath;
    }

    public void setFilmpath(String filmpath) {
        this.filmpath = filmpath;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getFilmtype() {
        return filmtype;
    }

    public void setFilmtype(String filmtype) {
        this.filmtype = filmtype;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }
}
