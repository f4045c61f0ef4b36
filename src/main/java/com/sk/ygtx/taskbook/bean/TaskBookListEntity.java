/*
 * Models a book-list response: a banner, mark and status strings, the session and result fields,
 * and a list of book entries. Each BooklistEntity carries display data for one book (names, image
 * strings, title, version) and numeric ids for the book, subject and work item. Setters store
 * values as given and do no checks. Getters return the stored references directly, so changing a
 * returned list changes this object's state.
 */
package com.sk.ygtx.taskbook.bean;

import java.util.List;

public class TaskBookListEntity {


    private String banner;
    /**
     * Null until set; no empty-list default is supplied.
     */
    private List<BooklistEntity> booklist;
    private String mark;
    private String result;
    private String sessionid;
    private String status;

    public String getBanner() {
        return banner;
    }

    public List<BooklistEntity> getBooklist() {
        return booklist;
    }

    public String getMark() {
        return mark;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getStatus() {
        return status;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBooklist(List<BooklistEntity> booklist) {
        this.booklist = booklist;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * TaskBookListEntity, and creating one with `new` needs an outer instance (outer.new
     * BooklistEntity()).
     */
    public class BooklistEntity {

        private String areaimg;
        private String areaname;
        private String backimg;
        /**
         * bookid, subjectid and workid are ints and read 0 when unset, while num is a String.
         */
        private int bookid;
        private String gradename;
        private String num;
        private String pointname;
        private int subjectid;
        private String subjectname;
        private String title;
        /**
         * List of type strings, kept separately from the single typename string.
         */
        private List<String> typelist;
        private String typename;
        private String version;
        /**
         * Int here, while TaskBookDelEntity keeps its workid as a String; comparing the two needs
         * a conversion.
         */
        private int workid;

        public String getAreaimg() {
            return areaimg;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getBackimg() {
            return backimg;
        }

        public int getBookid() {
            return bookid;
        }

        public String getGradename() {
            return gradename;
        }

        public String getNum() {
            return num;
        }

        public String getPointname() {
            return pointname;
        }

        public int getSubjectid() {
            return subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTypelist() {
            return typelist;
        }

        public String getTypename() {
            return typename;
        }

        public String getVersion() {
            return version;
        }

        public int getWorkid() {
            return workid;
        }

        public void setAreaimg(String areaimg) {
            this.areaimg = areaimg;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setBackimg(String backimg) {
            this.backimg = backimg;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypelist(List<String> typelist) {
            this.typelist = typelist;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWorkid(int workid) {
            this.workid = workid;
        }
    }
}
