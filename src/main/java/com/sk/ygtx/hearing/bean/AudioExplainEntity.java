/*
 * Carries one explanation item as flat mutable fields. It has the result, error, errorcode and
 * sessionid strings seen in the sibling entities, plus mp3path, keywords, title, type and two int
 * counters, num and hits. Each getter returns exactly what its setter last stored, with no checks
 * or conversion.
 */
package com.sk.ygtx.hearing.bean;

/**
 * 听读讲解
 */
public class AudioExplainEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    private String mp3path;
    private String keywords;
    private String title;
    /**
     * type is a free String, and nothing here limits it to a fixed set of values.
     */
    private String type;
    /**
     * num and hits are primitive ints, so a value never set reads 0 rather than null and cannot be
     * told apart from a real 0.
     */
    private int num;
    private int hits;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getHits() {
        return hits;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMp3path() {
        return mp3path;
    }

    public int getNum() {
        return num;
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

    public String getType() {
        return type;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMp3path(String mp3path) {
        this.mp3path = mp3path;
    }

    public void setNum(int num) {
        this.num = num;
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

    public void setType(String type) {
        this.type = type;
    }
}
