/*
 * Holds a result string, a session id and a list of grades, each an int id with a name. It has
 * only plain getters and setters.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

public class FamousCourseGradeEntity {

    private String result;
    private String sessionid;
    /**
     * Null until setGradeList is called.
     */
    private List<GradeListBean> gradeList;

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

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    /**
     * A static nested class; gradeid is 0 until set, and nothing here tells that apart from a real
     * id of 0.
     */
    public static class GradeListBean {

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
