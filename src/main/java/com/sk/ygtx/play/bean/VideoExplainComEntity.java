/*
 * Plain data holder for one response: the four status strings plus values for a single item,
 * including four paths (path, flvpath, pdfpath, imgpath), three int counts and an end date. Every
 * getter returns exactly what its setter stored, with no parsing or checks.
 */
package com.sk.ygtx.play.bean;

public class VideoExplainComEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * hits, buyendday and filmsnum are the only ints and read 0 when never set, so an unset count
     * looks the same as a real zero.
     */
    private int hits;
    private String path;
    /**
     * type is a free string; nothing here limits it to a fixed set of values.
     */
    private String type;
    /**
     * enddate is kept as a plain string with no date parsing, so any comparison with another date
     * must first parse it in whatever format it holds.
     */
    private String enddate;
    private int buyendday;
    private int filmsnum;
    private String flvpath;
    private String pdfpath;
    private String imgpath;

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

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getBuyendday() {
        return buyendday;
    }

    public void setBuyendday(int buyendday) {
        this.buyendday = buyendday;
    }

    public int getFilmsnum() {
        return filmsnum;
    }

    public void setFilmsnum(int filmsnum) {
        this.filmsnum = filmsnum;
    }

    public String getFlvpath() {
        return flvpath;
    }

    public void setFlvpath(String flvpath) {
        this.flvpath = flvpath;
    }

    public String getPdfpath() {
        return pdfpath;
    }

    public void setPdfpath(String pdfpath) {
        this.pdfpath = pdfpath;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
