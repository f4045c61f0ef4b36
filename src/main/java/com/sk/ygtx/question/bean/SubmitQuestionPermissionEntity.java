/*
 * Holds string fields result, sessionid, error, errorcode and ispaypwd beside numeric ones: a
 * float usermoney and int paystatus, imgcount and audiocount. The accessors only store and return
 * values; no limits are enforced on any of them.
 */
package com.sk.ygtx.question.bean;

/**
 * 提交问题权限返回实体类
 */
public class SubmitQuestionPermissionEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    /**
     * ispaypwd is a string, not a boolean, so callers compare its text with equals and must allow
     * for null.
     */
    private String ispaypwd;
    /**
     * usermoney is a float and reads 0.0f when unset, the same as an empty balance.
     */
    private float usermoney;
    private int paystatus;
    /**
     * imgcount and audiocount are unbounded ints, so a negative value is stored as given.
     */
    private int imgcount;
    private int audiocount;

    public int getAudiocount() {
        return audiocount;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getImgcount() {
        return imgcount;
    }

    public String getIspaypwd() {
        return ispaypwd;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public float getUsermoney() {
        return usermoney;
    }

    public void setAudiocount(int audiocount) {
        this.audiocount = audiocount;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public void setIspaypwd(String ispaypwd) {
        this.ispaypwd = ispaypwd;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUsermoney(float usermoney) {
        this.usermoney = usermoney;
    }
}
