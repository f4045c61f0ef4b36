/*
 * Holds one flat record with no nested types. It has the shared status strings, the same
 * applianceid, title, integral, sketch and changenum fields as
 * ScoreStudyGoodsEntity.AppliancelistBean, and two extra strings, isChange and shopdes. Getters
 * return each field as last set and setters overwrite it, with no validation.
 */
package com.sk.ygtx.activity_score.bean;

public class StudyGoodsDetailsEntity {



    private String result;
    private String error;
    private String errorcode;
    /**
     * This int, like integral and changenum below, defaults to 0 before its setter runs and can
     * never be null.
     */
    private int applianceid;
    private String title;
    private int integral;
    private String sketch;
    private int changenum;
    private String sessionid;
    /**
     * A String rather than a boolean, so the class does not limit it to two values, and any
     * comparison is up to the caller. Its accessors are getIsChange and setIsChange, keeping the
     * field name as written.
     */
    private String isChange;
    private String shopdes;

    public int getApplianceid() {
        return applianceid;
    }

    public int getChangenum() {
        return changenum;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIsChange() {
        return isChange;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getShopdes() {
        return shopdes;
    }

    public String getSketch() {
        return sketch;
    }

    public String getTitle() {
        return title;
    }

    public void setApplianceid(int applianceid) {
        this.applianceid = applianceid;
    }

    public void setChangenum(int changenum) {
        this.changenum = changenum;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setShopdes(String shopdes) {
        this.shopdes = shopdes;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
