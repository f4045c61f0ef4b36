/*
 * Carries the details for fetching one courseware file (a file name, a file path and a
 * description) along with the same error, errorcode, result and sessionid status fields as the
 * other response beans. It is a flat mutable bean with no nested types and no validation, so each
 * field stays null until it is set.
 */
package com.sk.ygtx.courseware.bean;

public class CourseWareDownInfoEntity {

    private String descript;
    private String error;
    private String errorcode;
    private String filename;
    private String filepath;
    private String result;
    private String sessionid;

    public String getDescript() {
        return descript;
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

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setDescript(String descript) {
        this.descript = descript;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
