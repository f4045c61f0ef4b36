/*
 * Represents a list of courseware books together with the status fields error, errorcode, result
 * and sessionid. Each list entry is a nested mutable bean describing one book: an integer id, a
 * name, several titles, an area, a short sketch text and two counters. Getters and setters pass
 * values straight through, so nothing is checked or defaulted beyond Java's own field defaults.
 */
package com.sk.ygtx.courseware.bean;

import java.util.List;

public class CourseWareEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Null until it is set, so a missing list and an empty list are different states, and callers
     * must handle both.
     */
    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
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

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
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

    public static class BookListBean {
        private String area;
        /**
         * The counters audionum and watchnum are held as Strings, so any arithmetic or sorting on
         * them needs parsing first, and that parse fails on non-numeric text.
         */
        private String audionum;
        /**
         * Unlike the String counters, bookid is an int and reads 0 when it was never set.
         */
        private int bookid;
        private String name;
        private String sketch;
        private String tit1;
        private String tit2;
        private String title;
        private String watchnum;

        public String getArea() {
            return area;
        }

        public String getAudionum() {
            return audionum;
        }

        public int getBookid() {
            return bookid;
        }

        public String getName() {
            return name;
        }

        public String getSketch() {
            return sketch;
        }

        public String getTit1() {
            return tit1;
        }

        public String getTit2() {
            return tit2;
        }

        public String getTitle() {
            return title;
        }

        public String getWatchnum() {
            return watchnum;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAudionum(String audionum) {
            this.audionum = audionum;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setTit1(String tit1) {
            this.tit1 = tit1;
        }

        public void setTit2(String tit2) {
            this.tit2 = tit2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWatchnum(String watchnum) {
            this.watchnum = watchnum;
        }
    }
}
