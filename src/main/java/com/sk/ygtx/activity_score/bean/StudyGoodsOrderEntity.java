/*
 * Holds one flat record with the shared status strings, an int applianceid, title and sketch
 * strings, and two float amounts, integral and integralremainder. No method relates the two
 * floats, and each is stored exactly as set.
 */
package com.sk.ygtx.activity_score.bean;

public class StudyGoodsOrderEntity {



    private String result;
    private String error;
    private String errorcode;
    private int applianceid;
    private String title;
    private String sketch;
    /**
     * Declared as a float here, while the integral fields of StudyGoodsDetailsEntity and
     * ScoreStudyGoodsEntity.AppliancelistBean are ints. Passing one of those ints to setIntegral
     * widens it automatically, and the result stays exact up to 16,777,216.
     */
    private float integral;
    /**
     * Also a float, starting at 0.0 until setIntegralremainder is called, and never computed from
     * integral inside this class.
     */
    private float integralremainder;
    private String sessionid;

    public int getApplianceid() {
        return applianceid;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public float getIntegral() {
        return integral;
    }

    public float getIntegralremainder() {
        return integralremainder;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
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

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public void setIntegralremainder(float integralremainder) {
        this.integralremainder = integralremainder;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
