/*
 * Holds one record with four status strings (result, error, errorcode, sessionid) and a list of
 * OrderListBean entries, each made of six strings and one int. Every method only reads or writes
 * its own field, so the class carries data and enforces no rules. Any check on result or errorcode
 * is left to the code that reads the object.
 */
package com.sk.ygtx.activity_score.bean;

import java.util.List;

public class ExchangeRecordEntity {


    private String result;
    private String error;
    private String errorcode;
    private String sessionid;

    /**
     * Stays null until setOrderList is called. After that, getOrderList returns the same list
     * object that was passed in, so a change made through either reference is seen by both.
     */
    private List<OrderListBean> orderList;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Static nested, so it can be created without an ExchangeRecordEntity instance.
     */
    public static class OrderListBean {
        private String date;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int integral;
        private String orderno;
        private String singlenum;
        private String sketch;
        private String status;
        private String title;

        public String getDate() {
            return date;
        }

        public int getIntegral() {
            return integral;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getSinglenum() {
            return singlenum;
        }

        public String getSketch() {
            return sketch;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setSinglenum(String singlenum) {
            this.singlenum = singlenum;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
