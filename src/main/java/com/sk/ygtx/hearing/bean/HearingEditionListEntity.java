/*
 * Holds a title and a booklist of BooklistBean entries next to the status strings result, error,
 * errorcode and sessionid. Each entry carries a title, an int bookid and a version string. The
 * class only stores and returns what its setters receive, with no defaults beyond null and 0.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 课本版本
 */
public class HearingEditionListEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * This title belongs to the whole object and is separate from the title kept on each
     * BooklistBean.
     */
    private String title;
    private List<BooklistBean> booklist;

    public List<BooklistBean> getBooklist() {
        return booklist;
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

    public String getSessionid() {
        return sessionid;
    }

    public String getTitle() {
        return title;
    }

    public void setBooklist(List<BooklistBean> booklist) {
        this.booklist = booklist;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public static class BooklistBean {

        private String title;
        /**
         * An int, so an entry whose bookid was never set reports 0.
         */
        private int bookid;
        /**
         * version is a free-form String, and nothing here parses or compares it.
         */
        private String version;

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
