/*
 * A plain holder with a getter and a setter for each field. Prices are floats here, while
 * OpenMemberEntity keeps sellprice as a string, so the two cannot be compared without converting
 * one. The pay password state is split into paypassword and ispaypwd, both strings.
 */
package com.sk.ygtx.member.bean;

/**
 * Purchase details for one membership term (request 14003000): its price, the user's balance and
 * the pay password state.
 */
public class OpenMemberBuyInfoEntity {

    private String result;
    private String sessionid;
    /**
     * As float fields, sellprice and usermoney read as 0 when the answer leaves them out, which
     * cannot be told apart from a real zero.
     */
    private float sellprice;
    private float usermoney;
    private String paypassword;
    private String ispaypwd;
    private String error;
    private String errorcode;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public float getSellprice() {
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

    public void setSellprice(float sellprice) {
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
