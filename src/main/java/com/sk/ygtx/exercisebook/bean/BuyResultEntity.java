package com.sk.ygtx.exercisebook.bean;

/**
 * Answer to a purchase; paystatus is "ok" when paid.
 */
public class BuyResultEntity {
    private String result;
    private String error;
    /**
     * Compare with "ok" using equals, not ==. It may be null when the answer lacks it.
     */
    private String paystatus;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getPaystatus() {
        return paystatus;
    }
}
