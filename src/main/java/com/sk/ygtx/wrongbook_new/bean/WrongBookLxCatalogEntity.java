/*
 * Describes one book's catalog as a single BookBean header plus a list of content rows, along with
 * the result and error strings. The header has no id field, unlike
 * WrongBookNewEntity.BooklistBean, while each row carries its own int bookcontentid. Counts and
 * percentages arrive as Strings and stay that way, so any arithmetic on them needs parsing by
 * whoever reads them.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of a book's catalog: the book and its content rows.
 */
public class WrongBookLxCatalogEntity {

    private String result;
    private String error;
    /**
     * A single object, not a list; it is null when the JSON has no book key.
     */
    private BookBean book;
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

    public BookBean getBook() {
        return book;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    public void setBookcontentlist(List<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
    }

    /**
     * Has the same descriptive fields as WrongBookNewEntity.BooklistBean plus backimg, but lacks
     * bookid, subjectid, version and gradename.
     */
    public static class BookBean {

        private String title;
        private String areaname;
        /**
         * num is a String here, as in BooklistBean, and it is never parsed.
         */
        private String num;
        private String backimg;
        private String typename;
        private String pointname;
        private String subjectname;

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

        public String getBackimg() {
            return backimg;
        }

        public void setBackimg(String backimg) {
            this.backimg = backimg;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }
    }

    public static class BookcontentlistBean {

        /**
         * The only int in the row, so a missing id reads as 0 and can't be told apart from a real
         * 0.
         */
        private int bookcontentid;
        private String title;
        /**
         * type is kept as a plain String; nothing here maps its values.
         */
        private String type;
        private String buttonname;
        /**
         * percentage and totalnum are Strings, so a value such as "75" has to go through
         * Integer.parseInt before any comparison, and a non-numeric value would throw there.
         */
        private String percentage;
        private String totalnum;

        public int getBookcontentid() {
            return bookcontentid;
        }

        public void setBookcontentid(int bookcontentid) {
            this.bookcontentid = bookcontentid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getButtonname() {
            return buttonname;
        }

        public void setButtonname(String buttonname) {
            this.buttonname = buttonname;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }
    }
}
