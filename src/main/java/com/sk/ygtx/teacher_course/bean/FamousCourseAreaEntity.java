/*
 * Holds a result string, a session id, error text and code, and a list of areas, each an int id
 * with a display name. It has only plain getters and setters.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

public class FamousCourseAreaEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    /**
     * Null until setAreaList is called; nothing here tells a missing list from an empty one.
     */
    private List<AreaListBean> areaList;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * A static nested class, so it can be created without an outer instance; areaid defaults to 0
     * when never set.
     */
    public static class AreaListBean {

        private int areaid;
        private String areaname;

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
