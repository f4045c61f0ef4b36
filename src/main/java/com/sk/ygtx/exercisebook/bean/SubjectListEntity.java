/*
 * Holds an answer's subject list with its result and error strings. Each subject pairs an int id
 * with a display name, and both have setters.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with the list of subjects.
 */
public class SubjectListEntity {
    private String result;
    private String error;
    private List<SubjectlistBean> subjectlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    /**
     * One subject.
     */
    public static class SubjectlistBean {
        /**
         * A numeric id, whereas the grade and version ids in this package are strings.
         */
        private int subjectid;
        private String subjectname;

        public int getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }
    }
}
