/*
 * Holds the reply to a grade-list request: error, errorcode, result and session id strings plus a
 * list of grades, each an integer id and a name. Getters return the stored fields as they are, so
 * the list is null until a setter fills it.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 获取试卷等级列表
 */
public class PapersGradeListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

    private List<GradelistEntity> gradelist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * Returns the stored list itself; a caller iterating it must check for null first.
     */
    public List<GradelistEntity> getGradelist() {
        return gradelist;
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

    public void setGradelist(List<GradelistEntity> gradelist) {
        this.gradelist = gradelist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Each grade pairs an int id, which reads 0 when unset, with the name to show.
     */
    public static class GradelistEntity {

        private int gradeid;
        private String gradename;

        public int getGradeid() {
            return gradeid;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradeid(int gradeid) {
            this.gradeid = gradeid;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }
}
