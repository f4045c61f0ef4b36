/*
 * Carries a list of BookListBean records under a status that holds only result and sessionid, with
 * no error or errorcode fields unlike the sibling entities. Each record bundles an int bookid with
 * the string fields area, audionum, watchnum, title, tit1, tit2, name and sketch. Everything is
 * plain mutable storage: setters assign, and getters return the stored value unchanged.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 听读区域下所有书本列表
 */
public class HearingBookListEntity {

    private String result;
    private String sessionid;
    /**
     * The getter hands back the stored list itself, so changes made through it show up in this
     * entity. It is null until setBookList runs.
     */
    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class BookListBean {

        private String area;
        /**
         * audionum and watchnum are typed String, unlike bookid, so they read null rather than 0
         * when never set.
         */
        private String audionum;
        private String watchnum;
        private String title;
        private String tit1;
        /**
         * bookid is the only primitive field in a record, and its unset value is 0.
         */
        private int bookid;
        private String name;
        private String sketch;
        private String tit2;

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
