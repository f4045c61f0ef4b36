/*
 * Holds the status strings result, error, errorcode and sessionid together with a list of
 * AreaListsBean entries. Each entry pairs an areaname with an int areaid, and every field is plain
 * mutable storage with a matching getter and setter.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 听读区域列表
 */
public class HearingAreaEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * The list reference is kept and handed back as is, so callers share it. It stays null until
     * setAreaLists runs.
     */
    private List<AreaListsBean> areaLists;

    public List<AreaListsBean> getAreaLists() {
        return areaLists;
    }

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

    public void setAreaLists(List<AreaListsBean> areaLists) {
        this.areaLists = areaLists;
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

    public static class AreaListsBean {

        private String areaname;
        /**
         * An int, so an unset id reads 0, which callers cannot tell from a real id of 0.
         */
        private int areaid;

        public int getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }
    }
}
