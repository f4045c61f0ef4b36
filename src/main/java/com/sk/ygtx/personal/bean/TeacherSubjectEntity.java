/*
 * Holds a grade list and a subject list alongside a single gradeid and subjectid, plus the four
 * common status fields. Each list entry pairs an int id with a name. Nothing links the top-level
 * ids to the list entries; a caller that needs the matching name must search the list for the same
 * id itself.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class TeacherSubjectEntity {

    private String error;
    private String errorcode;
    /**
     * gradeid and subjectid default to 0 when unset, which is indistinguishable from a real id of
     * 0.
     */
    private int gradeid;
    /**
     * Both lists stay null until their setters run, and the getters hand back the same list
     * objects rather than copies.
     */
    private List<GradelistBean> gradelist;
    private String result;
    private String sessionid;
    private int subjectid;
    private List<SubjectlistBean> subjectlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getGradeid() {
        return gradeid;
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

    public int getSubjectid() {
        return subjectid;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setGradeid(int gradeid) {
        this.gradeid = gradeid;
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

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public void setSubjectlist(List<SubjectlistBean> subjectlist) {
        this.subjectlist = subjectlist;
    }

    /**
     * An inner (non-static) class, so every instance is tied to an enclosing TeacherSubjectEntity
     * and must be created through one, as in outer.new GradelistBean(); unlike PdflistBean in the
     * wrong-book entity, it cannot stand alone.
     */
    public class GradelistBean {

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

    /**
     * Also an inner class, so the same enclosing-instance rule as GradelistBean applies.
     */
    public class SubjectlistBean {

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
