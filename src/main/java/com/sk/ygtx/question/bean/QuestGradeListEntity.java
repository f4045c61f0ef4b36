/*
 * Wraps a list of grade records with result, sessionid, error and errorcode strings. The outer
 * class only stores and returns the list reference it is given, so the list is null until
 * setGradelist runs and edits made through getGradelist change this object.
 */
package com.sk.ygtx.question.bean;

import java.util.List;

/**
 * 问题年级列表实体类
 */
public class QuestGradeListEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    private List<GradelistBean> gradelist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<GradelistBean> getGradelist() {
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

    public void setGradelist(List<GradelistBean> gradelist) {
        this.gradelist = gradelist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Static nested class, so grade records can be created on their own without a
     * QuestGradeListEntity instance.
     */
    public static class GradelistBean {

        /**
         * gradeid and cxueduanid are primitive ints and read 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int gradeid;
        private int cxueduanid;
        private String gradename;

        public int getCxueduanid() {
            return cxueduanid;
        }

        public int getGradeid() {
            return gradeid;
        }

        public String getGradename() {
            return gradename;
        }

        public void setCxueduanid(int cxueduanid) {
            this.cxueduanid = cxueduanid;
        }

        public void setGradeid(int gradeid) {
            this.gradeid = gradeid;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }
}
