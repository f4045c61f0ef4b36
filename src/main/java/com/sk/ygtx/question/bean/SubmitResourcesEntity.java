/*
 * Holds result, error, errorcode and sessionid strings plus a filepath string and an int fileid,
 * with plain getters and setters that store and return values unchanged.
 */
package com.sk.ygtx.question.bean;

/**
 * 上传资源实体类
 */
public class SubmitResourcesEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * filepath and fileid are set independently, so nothing here guarantees they refer to the same
     * file or that either is set; fileid reads 0 when unset.
     */
    private String filepath;
    private int fileid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getFileid() {
        return fileid;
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

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setFileid(int fileid) {
        this.fileid = fileid;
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
