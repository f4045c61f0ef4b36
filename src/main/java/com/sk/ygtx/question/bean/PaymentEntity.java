/*
 * Holds four strings, result, proportion, discount and sessionid, read and written through plain
 * accessors; nothing here parses or validates them.
 */
package com.sk.ygtx.question.bean;

/**
 * 查询扣点实体类
 */

public class PaymentEntity {

    private String result;
    /**
     * proportion and discount stay text, so arithmetic needs parsing first, for example
     * Float.parseFloat("0.8") gives 0.8f, and a null value makes that call throw.
     */
    private String proportion;
    private String discount;
    private String sessionid;

    public String getDiscount() {
        return discount;
    }

    public String getProportion() {
        return proportion;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
