/*
 * Holds a result string, a session id, a book id and a list of entries. Each entry describes one
 * item by area, grade, subject, title, type, version, cover path and two counts. Every field is a
 * String, read and written only through plain getters and setters with no checks or conversion.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves every field null until a setter is called.
 */
public class FCRecommendEntity {

    private String result;
    private String sessionid;
    private String bookid;
    /**
     * Null until setJtwkarray is called, so callers must check before iterating.
     */
    private List<JtwkarrayEntity> jtwkarray;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getBookid() {
        return bookid;
    }

    public List<JtwkarrayEntity> getJtwkarray() {
        return jtwkarray;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setJtwkarray(List<JtwkarrayEntity> jtwkarray) {
        this.jtwkarray = jtwkarray;
    }

    /**
     * A non-static inner class: each instance is tied to an enclosing FCRecommendEntity, so
     * outside code needs an outer instance, as in outer.new JtwkarrayEntity(), to create one.
     */
    public class JtwkarrayEntity {

        private String areaname;
        private String bookid;
        /**
         * Both counts are kept as strings, so arithmetic or comparison needs parsing first, and
         * non-numeric text makes Integer.parseInt throw.
         */
        private String countBuy;
        private String countfilm;
        /**
         * Stored as given; nothing here resolves or checks the path.
         */
        private String coverpath;
        private String gradename;
        private String subjectname;
        private String title;
        private String typename;
        private String versionname;

        public String getAreaname() {
            return areaname;
        }

        public String getBookid() {
            return bookid;
        }

        public String getCountBuy() {
            return countBuy;
        }

        public String getCountfilm() {
            return countfilm;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public String getGradename() {
            return gradename;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public void setCountBuy(String countBuy) {
            this.countBuy = countBuy;
        }

        public void setCountfilm(String countfilm) {
            this.countfilm = countfilm;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }
    }
}
