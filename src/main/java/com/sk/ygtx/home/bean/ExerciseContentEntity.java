/*
 * Holds one response listing book contents: the status strings result, sessionid, error and
 * errorcode, plus bookcontentlist. No method checks or converts anything. The getters hand back
 * the stored values, and the list itself rather than a copy.
 */
package com.sk.ygtx.home.bean;

import java.util.List;

/**
 * 做与练方法内容
 */

public class ExerciseContentEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;

    private List<BookcontentlistBean> bookcontentlist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    public void setBookcontentlist(List<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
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

    /**
     * One content entry: its own bookcontentid, the bookid it belongs to, a title, a filmtype
     * string and two pay status strings.
     */
    public static class BookcontentlistBean {

        /**
         * paystatus and paystatus1 are separate strings, and nothing here links them. Any test on
         * them, such as the "1" check HomeMskcAdapter applies to MskcListBean.paystatus, has to
         * compare text.
         */
        private String paystatus;
        private String title;
        private String paystatus1;
        private String filmtype;
        /**
         * Both ids are ints that read 0 when unset.
         */
        private int bookcontentid;
        private int bookid;

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPaystatus1() {
            return paystatus1;
        }

        public void setPaystatus1(String paystatus1) {
            this.paystatus1 = paystatus1;
        }

        public String getFilmtype() {
            return filmtype;
        }

        public void setFilmtype(String filmtype) {
            this.filmtype = filmtype;
        }

        public int getBookcontentid() {
            return bookcontentid;
        }

        public void setBookcontentid(int bookcontentid) {
            this.bookcontentid = bookcontentid;
        }

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }
    }
}
