/*
 * Read-only holder for a price query answer. Money amounts arrive as strings, while priceid is an
 * int.
 */
package com.sk.ygtx.exercisebook.bean;

/**
 * Answer to the price query of a video lesson: price, balance and the pay password state.
 */
public class BuyEntity {
    private String result;
    private String error;
    private String errorcode;
    private String detailurl;
    /**
     * Price and balance are kept as text, so any arithmetic or comparison needs the caller to
     * parse them first.
     */
    private String sellprice;
    private String usermoney;
    private int priceid;
    /**
     * Both pay password fields are plain strings, and this class defines no values for them.
     */
    private String ispaypwd;
    private String paypassword;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getSellprice() {
        return sellprice;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public int getPriceid() {
        return priceid;
    }

    public String getIspaypwd() {
        return ispaypwd;
    }

    public String getPaypassword() {
        return paypassword;
    }
}
