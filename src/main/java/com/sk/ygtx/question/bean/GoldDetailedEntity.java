/*
 * Holds a balance summary: result, sessionid, photo, error and errorcode strings, a float money
 * amount and a list of change entries. No code links money to the entries, so the amount is not
 * computed from the list and the two can disagree when set separately. The getter returns the
 * stored list reference itself, so changes made through it show up in this object.
 */
package com.sk.ygtx.question.bean;

import java.util.List;

/**
 * 余额明细实体类
 */
public class GoldDetailedEntity {

    private String result;
    private String sessionid;
    private String photo;
    private String error;
    private String errorcode;
    /**
     * money is a float, so values carry binary rounding, for example 0.1f is held as about
     * 0.100000001, and summing many entries can drift from the exact decimal total.
     */
    private float money;
    /**
     * Null until setUsermoneylist is called, and a null list is a different state from an empty
     * one, so callers looping over it must check for null first.
     */
    private List<UsermoneylistBean> usermoneylist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public float getMoney() {
        return money;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<UsermoneylistBean> getUsermoneylist() {
        return usermoneylist;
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUsermoneylist(List<UsermoneylistBean> usermoneylist) {
        this.usermoneylist = usermoneylist;
    }

    /**
     * Inner, non-static class, so each entry can only be built with an enclosing
     * GoldDetailedEntity, as outer.new UsermoneylistBean().
     */
    public class UsermoneylistBean {

        private String createdate;
        private float changemoney;
        /**
         * changetype is a raw int with no named values defined here, and it reads 0 when never
         * set.
         */
        private int changetype;
        private String descript;

        public float getChangemoney() {
            return changemoney;
        }

        public int getChangetype() {
            return changetype;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getDescript() {
            return descript;
        }

        public void setChangemoney(float changemoney) {
            this.changemoney = changemoney;
        }

        public void setChangetype(int changetype) {
            this.changetype = changetype;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }
    }
}
