/*
 * Holds the reply to a subject-list request: status strings for error, errorcode and result, a
 * session id, and the list of subjects. Each subject is an integer id paired with a display name.
 * Every accessor reads or writes its field directly, with no checks, so values stay null, or 0 for
 * the id, until set.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 获取试卷科目列表的 JavaBean
 */
public class PaperSubjectListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private List<SubjectlistBean> subjectlist;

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
     * Returns the stored list itself, and null when none was set, so a caller must check before
     * iterating.
     */
    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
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

    public void setSubjectlist(List<SubjectlistBean> subjectlist) {
        this.subjectlist = subjectlist;
    }

    public static class SubjectlistBean {

        /**
         * An int, so an unset id reads as 0, not null.
         */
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
