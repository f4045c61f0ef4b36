/*
 * A mutable holder pairing an int count and a float amount with four String fields, each reached
 * through a plain getter and setter. The strings start null and the numbers start at zero.
 */
package com.sk.ygtx.wallet.bean;

public class WalletMainEntity {

    /**
     * These primitive fields default to 0, not null, so an unset count or amount reads as zero and
     * cannot be told apart from a real zero.
     */
    private int couponsNum;
    private String error;
    private String errorcode;
    private float money;
    private String result;
    private String sessionid;

    public int getCouponsNum() {
        return couponsNum;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public float getMoney() {
        return money;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
