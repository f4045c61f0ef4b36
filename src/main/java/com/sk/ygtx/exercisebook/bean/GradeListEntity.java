/*
 * Holds an answer's grade list with its result and error strings. Each grade pairs a gradeid with
 * a display name, and both have setters.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with the list of grades.
 */
public class GradeListEntity {
    private String result;
    private String error;
    private List<GradelistBean> gradelist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<GradelistBean> getGradelist() {
        return gradelist;
    }

    /**
     * One grade.
     */
    public static class GradelistBean {
        /**
         * The id is a String, unlike the int subjectid in SubjectListEntity, so it is compared as
         * text.
         */
        private String gradeid;
        private String gradename;

        public String getGradeid() {
            return gradeid;
        }

        public void setGradeid(String gradeid) {
            this.gradeid = gradeid;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }
}
