/*
 * A mutable holder with no logic: six String fields and one nested PrepayBean, each with a plain
 * getter and setter, and all null until set. Nothing here validates or converts values, so callers
 * must handle null before reaching into prepay or its fields.
 */
package com.sk.ygtx.wallet.bean;

public class OrderCreateWxEntity {

    private String error;
    private String errorcode;
    private String noncestr;
    /**
     * Held as a nested object, not as flat strings; getPrepay returns null if it was never set.
     */
    private PrepayBean prepay;
    private String result;
    private String sessionid;
    private String timestamp;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public PrepayBean getPrepay() {
        return prepay;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPrepay(PrepayBean prepay) {
        this.prepay = prepay;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static, so it can be created without an enclosing OrderCreateWxEntity. Its three String
     * fields keep the snake-case spellings that its getter and setter names repeat.
     */
    public static class PrepayBean {

        private String out_trade_no;
        private String paySign;
        private String prepay_id;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }
    }
}
