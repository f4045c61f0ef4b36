package com.sk.ygtx.teacher_course.bean;

/**
 * Holds the values for one purchase: a result string, session id, price id, sell price, the user's
 * balance, pay-password fields and error fields. It has plain getters and setters with no checks.
 */
public class FamousCourseBuyInfoEntiy {

    private String result;
    private String sessionid;
    /**
     * An int, so it reads 0 when never set.
     */
    private int priceid;
    /**
     * The price is a String while usermoney is a float, so comparing the two needs the price
     * parsed first.
     */
    private String sellprice;
    /**
     * A float keeps only about seven significant digits, so large amounts or amounts with many
     * decimals are not held exactly.
     */
    private float usermoney;
    private String paypassword;
    /**
     * A flag held as text; nothing here checks its allowed values.
     */
    private String ispaypwd;
    private String error;
    private String errorcode;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getPriceid() {
        return priceid;
    }

    public String getSellprice() {
        return sellprice;
    }

    public float getUsermoney() {
        return usermoney;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public String getIspaypwd() {
        return ispaypwd;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setPriceid(int priceid) {
        this.priceid = priceid;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public void setUsermoney(float usermoney) {
        this.usermoney = usermoney;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public void setIspaypwd(String ispaypwd) {
        this.ispaypwd = ispaypwd;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
