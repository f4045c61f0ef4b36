/*
 * Holds the reply to a year-list request: error, errorcode, result and session id strings plus a
 * list of years. PapersYearListAdapter shows each entry's theyear text in one row. Accessors read
 * or write fields directly, so the list stays null until set.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 获取年份列表的 JavaBean
 */
public class PapersYearListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private List<YearlistBean> yearlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    /**
     * May return null; the adapter treats a null list as empty.
     */
    public List<YearlistBean> getYearlist() {
        return yearlist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setYearlist(List<YearlistBean> yearlist) {
        this.yearlist = yearlist;
    }

    public static class YearlistBean {

        /**
         * Both fields are strings, and the adapter sets theyear straight into a TextView.
         */
        private String theyear;
        private String yearid;

        public String getTheyear() {
            return theyear;
        }

        public String getYearid() {
            return yearid;
        }

        public void setTheyear(String theyear) {
            this.theyear = theyear;
        }

        public void setYearid(String yearid) {
            this.yearid = yearid;
        }
    }
}
