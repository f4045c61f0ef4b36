/*
 * Holds a subject-list response: the status fields error, errorcode, result and sessionid, plus a
 * list of subjects that each pair an integer id with a display name. It is a plain mutable bean
 * with getters and setters and no validation, so any field stays null until it is set.
 */
package com.sk.ygtx.courseware.bean;

import java.util.List;

public class CourseSubjectListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Stays null until setSubjectList is called, because the bean never creates an empty list;
     * callers must check before iterating.
     */
    private List<SubjectListBean> subjectList;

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

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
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

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * One subject entry; subjectid reads 0 when it was never set.
     */
    public static class SubjectListBean {
        private int subjectid;
        private String subjectname;

        public int getSubjectid() {
            return subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }
    }
}
