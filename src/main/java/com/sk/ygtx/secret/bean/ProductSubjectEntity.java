/*
 * Holds one response carrying secretid, secretTypeid and areaid as Strings, alongside error, error
 * code, result and session id. It also holds a list of subjects, each with an int subjectid and a
 * title. Each getter returns the value its setter last stored, with no checks or conversions.
 */
package com.sk.ygtx.secret.bean;

import java.util.List;

public class ProductSubjectEntity {

    /**
     * Stored as a String, whereas the area entries of ProductRegionEntity carry areaid as an int,
     * so matching an area entry to this value takes a conversion.
     */
    private String areaid;
    private String error;
    private String errorcode;
    private String result;
    private String secretTypeid;
    private String secretid;
    private String sessionid;
    /**
     * Kept by reference and null until setSubjectlist is called.
     */
    private List<SubjectlistBean> subjectlist;

    public String getAreaid() {
        return areaid;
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

    public String getSecretTypeid() {
        return secretTypeid;
    }

    public String getSecretid() {
        return secretid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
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

    public void setSecretTypeid(String secretTypeid) {
        this.secretTypeid = secretTypeid;
    }

    public void setSecretid(String secretid) {
        this.secretid = secretid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSubjectlist(List<SubjectlistBean> subjectlist) {
        this.subjectlist = subjectlist;
    }

    public static class SubjectlistBean {

        /**
         * Defaults to 0 when never set, since it is a primitive int.
         */
        private int subjectid;
        private String title;

        public int getSubjectid() {
            return subjectid;
        }

        public String getTitle() {
            return title;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
