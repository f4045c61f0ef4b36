/*
 * Lists the user's books, each a BooklistBean of ids and display strings, beside the result and
 * error strings. Only bookid and subjectid are ints; every other field, num included, is a String
 * stored as sent. Gson fills the fields and the getters return them as they are, the list
 * included, so nothing is copied or checked on the way.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of the wrong-book home answer: the user's books.
 */
public class WrongBookNewEntity {

    private String result;
    private String error;
    /**
     * Null, not empty, when the JSON lacks booklist, so check for null before iterating.
     */
    private List<BooklistBean> booklist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<BooklistBean> getBooklist() {
        return booklist;
    }

    public void setBooklist(List<BooklistBean> booklist) {
        this.booklist = booklist;
    }

    public static class BooklistBean {

        /**
         * An int, so an absent bookid parses to 0.
         */
        private int bookid;
        private String title;
        private String areaname;
        private String num;
        /**
         * subjectid is numeric while subjectname is text; the two are stored separately and never
         * checked against each other.
         */
        private int subjectid;
        private String subjectname;
        private String typename;
        private String version;
        private String gradename;
        private String pointname;

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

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

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }
    }
}
