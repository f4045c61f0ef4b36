/*
 * Holds one person's profile record as private fields, each reached only through a matching getter
 * and setter with no checks, conversion or derived values. No member calls another, so no call
 * order is required and a getter returns whatever the last setter stored. Most fields are strings,
 * including flag-like ones such as ismember and isrenzheng, so callers compare text rather than
 * test booleans. The error, errorcode, result and sessionid fields also appear in the other beans
 * of this package.
 */
package com.sk.ygtx.personal.bean;

public class PersonalInformationEntity {

    /**
     * calculateTime and endtime are kept as plain strings, so any date or time parsing is left to
     * the caller.
     */
    private String calculateTime;
    private String descript;
    private String endtime;
    private String error;
    private String errorcode;
    /**
     * ismember and isrenzheng are strings, not booleans, and stay null until set, so checks should
     * compare against the expected text rather than assume a value.
     */
    private String ismember;
    private String isrenzheng;
    private String loginname;
    private String mobile;
    /**
     * money starts at 0.0f and the count fields start at 0, so an unset value reads the same as a
     * real zero.
     */
    private float money;
    /**
     * The *_size fields are plain int counts with no range check; a negative value passed to a
     * setter is stored as is.
     */
    private int ms_size;
    private String photo;
    private String result;
    /**
     * sessionid is carried here like in the sibling beans; nothing in this class reads or
     * refreshes it.
     */
    private String sessionid;
    private String sex;
    private int sp_size;
    private String unitid;
    private String unitname;
    private String userid;
    private String username;
    private String usertype;
    private int wk_size;
    private String xueduan;
    private int xx_size;
    private int zt_size;


    public String getCalculateTime() {
        return calculateTime;
    }

    public String getDescript() {
        return descript;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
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

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the primitive, so a caller cannot tell a missing amount from 0.0f.
     */
    public float getMoney() {
        return money;
    }

    public int getMs_size() {
        return ms_size;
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

    public String getSex() {
        return sex;
    }

    public int getSp_size() {
        return sp_size;
    }

    public String getUnitid() {
        return unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public int getWk_size() {
        return wk_size;
    }

    public String getXueduan() {
        return xueduan;
    }

    public int getXx_size() {
        return xx_size;
    }

    public int getZt_size() {
        return zt_size;
    }

    /**
     * Each setter stores its argument exactly as given, including null or empty strings; nothing
     * is trimmed or copied.
     */
    public void setCalculateTime(String calculateTime) {
        this.calculateTime = calculateTime;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMs_size(int ms_size) {
        this.ms_size = ms_size;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSp_size(int sp_size) {
        this.sp_size = sp_size;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setWk_size(int wk_size) {
        this.wk_size = wk_size;
    }

    public void setXueduan(String xueduan) {
        this.xueduan = xueduan;
    }

    public void setXx_size(int xx_size) {
        this.xx_size = xx_size;
    }

    public void setZt_size(int zt_size) {
        this.zt_size = zt_size;
    }

}
