package com.sk.ygtx.mall.bean;

/**
 * Answer with what is needed to pay an order: amount, balance and pay password state.
 */
public class CartOrderPayInfoEntity {
    private String result;
    private String error;
    /**
     * A String here, while CartOrderCreateEntity holds the order id as an int, so convert when
     * passing it between them.
     */
    private String orderid;
    /**
     * A float, so format it for display: 59.8f with "%.2f" prints "59.80".
     */
    private float payment;
    private String usermoney;
    private String paypassword;
    private String ispaypwd;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getOrderid() {
        return orderid;
    }

    public float getPayment() {
        return payment;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public String getIspaypwd() {
        return ispaypwd;
    }
}
