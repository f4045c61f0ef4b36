/*
 * Holds one record with the same four status strings as the other classes in this package, several
 * profile strings, three int totals, two float amounts and a list of IntegralListBean entries.
 * Every method only reads or writes its own field. Nothing derives one value from another, so
 * integral, money and the totals are stored exactly as set, and nothing ties them to integrallist.
 */
package com.sk.ygtx.activity_score.bean;

import java.util.List;

public class MineActivityScoreEntity {



    private String result;
    private String error;
    private String errorcode;
    private String sessionid;

    private String integraldesc;
    private String calculateTime;
    private String ismember;
    private String isrenzheng;
    private String motto;
    /**
     * Stored as a float, while the integral fields in ExchangeRecordEntity, ScoreStudyGoodsEntity
     * and StudyGoodsDetailsEntity are ints. A float keeps whole numbers exact only up to
     * 16,777,216 (2^24), and a fraction such as 0.1 is kept as the nearest binary approximation.
     */
    private float integral;
    private String username;
    private String userPhoto;
    /**
     * These three counters are primitive ints, so each starts at 0 and can never be null.
     */
    private int sptotal;
    private int wktotal;
    private int coursetotal;
    private String loginname;
    /**
     * Also a float, with the same precision limits as integral.
     */
    private float money;
    /**
     * Null until setIntegrallist runs, and the getter hands back that same list object rather than
     * a copy.
     */
    private List<IntegralListBean> integrallist;


    public String getCalculateTime() {
        return calculateTime;
    }

    public int getCoursetotal() {
        return coursetotal;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public float getIntegral() {
        return integral;
    }

    public String getIntegraldesc() {
        return integraldesc;
    }

    public List<IntegralListBean> getIntegrallist() {
        return integrallist;
    }

    public String getIsmember() {
        return ismember;
    }

    public String getIsrenzheng() {
        return isrenzheng;
    }

    public String getLoginname() {
        return loginname;
    }

    public float getMoney() {
        return money;
    }

    public String getMotto() {
        return motto;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getSptotal() {
        return sptotal;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUsername() {
        return username;
    }

    public int getWktotal() {
        return wktotal;
    }

    public void setCalculateTime(String calculateTime) {
        this.calculateTime = calculateTime;
    }

    public void setCoursetotal(int coursetotal) {
        this.coursetotal = coursetotal;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public void setIntegraldesc(String integraldesc) {
        this.integraldesc = integraldesc;
    }

    public void setIntegrallist(List<IntegralListBean> integrallist) {
        this.integrallist = integrallist;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public void setIsrenzheng(String isrenzheng) {
        this.isrenzheng = isrenzheng;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSptotal(int sptotal) {
        this.sptotal = sptotal;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWktotal(int wktotal) {
        this.wktotal = wktotal;
    }

    /**
     * Not static, so every IntegralListBean belongs to an enclosing MineActivityScoreEntity and
     * can only be created through one, as in outer.new IntegralListBean(). Code that creates it by
     * reflection must pass that outer instance as the constructor's hidden first argument.
     */
    public class IntegralListBean {

        private int integralid;
        /**
         * Kept as a String, while integralid is an int and the outer integral is a float, so a
         * caller doing arithmetic on it must parse it first.
         */
        private String changeintegral;
        private String title;
        private String date;

        public String getChangeintegral() {
            return changeintegral;
        }

        public String getDate() {
            return date;
        }

        public int getIntegralid() {
            return integralid;
        }

        public String getTitle() {
            return title;
        }

        public void setChangeintegral(String changeintegral) {
            this.changeintegral = changeintegral;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIntegralid(int integralid) {
            this.integralid = integralid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
