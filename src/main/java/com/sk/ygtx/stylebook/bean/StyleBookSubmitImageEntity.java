package com.sk.ygtx.stylebook.bean;

/**
 * Reply to an image upload: the local path it was sent from (photopath) and the path the server
 * saved it under (saveimgpath), plus the shared status and error fields.
 */
public class StyleBookSubmitImageEntity {

    /**
     * Both paths are plain strings taken from the reply. Nothing here checks that either file
     * exists.
     */
    private String photopath;
    private String saveimgpath;
    private String error;
    private String errorcode;
    /**
     * "0" in result marks a successful upload elsewhere in this package. error holds the message
     * otherwise.
     */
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

    public String getSaveimgpath() {
        return saveimgpath;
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

    public void setSaveimgpath(String saveimgpath) {
        this.saveimgpath = saveimgpath;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
