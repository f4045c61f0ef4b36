/*
 * Has the same shape as FamousCourseAreaEntity, with a result, session id, error fields and an
 * area list. It has only plain getters and setters.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

public class FamousCourseAreaProEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    private List<AreaListBean> areaList;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    /**
     * A separate type from FamousCourseAreaEntity.AreaListBean despite the same simple name: its
     * name field is called name, not areaname, so one cannot stand in for the other.
     */
    public static class AreaListBean {

        /**
         * Defaults to 0 when never set.
         */
        private int areaid;
        private String name;

        public int getAreaid() {
            return areaid;
        }

        public String getName() {
            return name;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
