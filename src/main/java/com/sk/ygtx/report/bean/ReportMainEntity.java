/*
 * Holds one report payload as plain mutable fields with getters and setters: status strings, user
 * details, grade and subject names, two counts, a book id and two lists. ExamlistBean rows feed
 * ReportTrendAdapter, and BookcontentlistBean rows feed both ReportChapterAdapter and
 * ReportPressAdapter. No accessor checks or copies anything, so object fields stay null and int
 * fields stay 0 until a setter runs.
 */
package com.sk.ygtx.report.bean;

import java.util.List;

public class ReportMainEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    private UserinfoBean userinfo;
    private String gradename;
    private String subjectname;
    /**
     * numcontent and examsize are stored separately from the lists, and nothing here keeps them
     * equal to examlist.size() or bookcontentlist.size(). The adapters take their row counts from
     * the lists themselves.
     */
    private int numcontent;
    private String isrenzheng;
    private int examsize;
    /**
     * This top-level bookid is independent of BookcontentlistBean.bookid, and no code here checks
     * that the two agree.
     */
    private String bookid;
    private List<ExamlistBean> examlist;
    private List<BookcontentlistBean> bookcontentlist;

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

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getNumcontent() {
        return numcontent;
    }

    public void setNumcontent(int numcontent) {
        this.numcontent = numcontent;
    }

    public String getIsrenzheng() {
        return isrenzheng;
    }

    public void setIsrenzheng(String isrenzheng) {
        this.isrenzheng = isrenzheng;
    }

    public int getExamsize() {
        return examsize;
    }

    public void setExamsize(int examsize) {
        this.examsize = examsize;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    /**
     * Returns the stored list itself, so an adapter built from it shares the same object and sees
     * later edits to its elements.
     */
    public List<ExamlistBean> getExamlist() {
        return examlist;
    }

    public void setExamlist(List<ExamlistBean> examlist) {
        this.examlist = examlist;
    }

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    /**
     * Replacing the list here does not change an adapter already built from the old list, because
     * each adapter keeps its own reference.
     */
    public void setBookcontentlist(List<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
    }

    /**
     * Nested user details with a name and an image string, both null until set.
     */
    public static class UserinfoBean {
        private String username;
        private String userimg;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserimg() {
            return userimg;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
        }
    }

    /**
     * One exam entry. ReportTrendAdapter shows date and desc as raw text, and qid is an int that
     * stays 0 unless set.
     */
    public static class ExamlistBean {
        private String date;
        private String desc;
        private int qid;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }
    }

    /**
     * One book content row shared by two adapters. name and zwrate appear in both, watchrate and
     * cttgrate only in ReportPressAdapter, and go only in ReportChapterAdapter.
     */
    public static class BookcontentlistBean {

        private int bookcontentid;
        private String bookid;
        private String name;
        private String zwrate;
        private String cttgrate;
        /**
         * go is compared as text, so only "1" shows the chapter row's wrong button, while "true",
         * " 1" and null all hide it.
         */
        private String go;
        private String watchrate;

        public int getBookcontentid() {
            return bookcontentid;
        }

        public void setBookcontentid(int bookcontentid) {
            this.bookcontentid = bookcontentid;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZwrate() {
            return zwrate;
        }

        public void setZwrate(String zwrate) {
            this.zwrate = zwrate;
        }

        public String getCttgrate() {
            return cttgrate;
        }

        public void setCttgrate(String cttgrate) {
            this.cttgrate = cttgrate;
        }

        public String getGo() {
            return go;
        }

        public void setGo(String go) {
            this.go = go;
        }

        public String getWatchrate() {
            return watchrate;
        }

        public void setWatchrate(String watchrate) {
            this.watchrate = watchrate;
        }
    }
}
