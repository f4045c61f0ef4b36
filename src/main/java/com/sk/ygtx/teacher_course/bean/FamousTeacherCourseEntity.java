/*
 * Holds a list response: status strings (result, error, errorcode, sessionid) and a list of
 * BookListBean summaries, one per book. Here price and sellprice are strings, while
 * FamousCourseTopEntity keeps them as floats, and bookid is an int, while the other entities keep
 * it as a string. Moving a book between these types therefore needs conversion, as in
 * String.valueOf(42) giving "42".
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

public class FamousTeacherCourseEntity {

    private String result;
    private String error;
    private String sessionid;
    private String errorcode;
    /**
     * Stays null until set; the getter returns the stored list, so an absent list must be
     * null-checked before iterating.
     */
    private List<BookListBean> bookList;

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

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    /**
     * One book summary in the list, with prices, counts and ids in the mixed types described
     * below.
     */
    public static class BookListBean {

        /**
         * Kept as text; Float.parseFloat("19.9") gives 19.9f, but it throws NumberFormatException
         * on empty or non-numeric text and NullPointerException on null.
         */
        private String price;
        private String bookmessage;
        private String title;
        private String contentnum;
        private String version;
        private String sellprice;
        private String imgmsmr;
        /**
         * Defaults to 0 when never set, so an absent id reads the same as an id of 0.
         */
        private int bookid;
        private String partname;
        private String typename;
        /**
         * Like contentnum and videonum, kept as text and must be parsed before numeric use.
         */
        private String countbuy;
        private String videonum;
        private String subjectname;
        /**
         * A string flag, as in the content entries of FamousCourseInfoNewEntity, so check it by
         * text comparison.
         */
        private String paystatus;
        private String gradename;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBookmessage() {
            return bookmessage;
        }

        public void setBookmessage(String bookmessage) {
            this.bookmessage = bookmessage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentnum() {
            return contentnum;
        }

        public void setContentnum(String contentnum) {
            this.contentnum = contentnum;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }

        public String getImgmsmr() {
            return imgmsmr;
        }

        public void setImgmsmr(String imgmsmr) {
            this.imgmsmr = imgmsmr;
        }

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getPartname() {
            return partname;
        }

        public void setPartname(String partname) {
            this.partname = partname;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getCountbuy() {
            return countbuy;
        }

        public void setCountbuy(String countbuy) {
            this.countbuy = countbuy;
        }

        public String getVideonum() {
            return videonum;
        }

        public void setVideonum(String videonum) {
            this.videonum = videonum;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }
}
