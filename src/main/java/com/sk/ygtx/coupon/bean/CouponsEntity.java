/*
 * Holds a coupon-list server response: status fields (result, session id, error code, error text)
 * plus a list of coupons. The getters and setters only store and return values, with no checks or
 * conversion, so any field may be null if it was never set.
 */
package com.sk.ygtx.coupon.bean;

import java.util.List;

public class CouponsEntity {

    private String result;
    private String sessionid;
    private String errorcode;
    private String error;
    /**
     * Null until set; CouponsAdapter calls size() on the list it receives, so a null list must not
     * reach it.
     */
    private List<CouponsBean> coupons;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * One coupon entry. The adapter shows time, source and money; couponsid is carried along but
     * not displayed there.
     */
    public static class CouponsBean {

        private int couponsid;
        private String time;
        private String source;
        /**
         * Kept as a float, so amounts such as 0.1 are stored approximately.
         */
        private float money;

        public int getCouponsid() {
            return couponsid;
        }

        public void setCouponsid(int couponsid) {
            this.couponsid = couponsid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }
}
