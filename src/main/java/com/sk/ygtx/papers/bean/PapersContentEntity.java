/*
 * Carries the details of one paper file in one flat object. These are its origin (area, year,
 * subject name, type name), the file's name, path and size, a download count and a flag. It also
 * has the same error, errorcode, result and session id status fields as the other replies in this
 * package. Every accessor reads or writes its field directly, with no checks or conversion.
 */
package com.sk.ygtx.papers.bean;

/**
 * @desc: 获取试卷内容的 JavaBean
 */
public class PapersContentEntity {

    private String area;
    /**
     * The only numeric field here; it reads 0, not null, when never set.
     */
    private int downloads;
    private String filename;
    private String filepath;
    /**
     * The size is kept as text, so any arithmetic on it must parse it first; its format is
     * whatever was set.
     */
    private String filesize;
    /**
     * A free string; no value of it is checked or interpreted in this class.
     */
    private String flag;
    private String result;
    private String sessionid;
    private String subjectname;
    private String theyear;
    private String typename;


    /**
     * Set apart from the content fields, but read the same way as in the other reply objects.
     */
    private String error;
    private String errorcode;

    public String getArea() {
        return area;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getFlag() {
        return flag;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getTheyear() {
        return theyear;
    }

    public String getTypename() {
        return typename;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public void setTheyear(String theyear) {
        this.theyear = theyear;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
