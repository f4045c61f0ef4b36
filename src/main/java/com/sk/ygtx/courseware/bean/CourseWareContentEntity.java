/*
 * Models a book's table of contents as a two-level tree. The outer object carries the book id and
 * title, a resource type and the status fields. Its list holds sections, each with a parent title,
 * and each section holds child entries that pair an integer content id with a title. All three
 * classes are mutable beans with no checks, so code walking the tree must handle a null list at
 * either level.
 */
package com.sk.ygtx.courseware.bean;

import java.util.List;

public class CourseWareContentEntity {

    /**
     * The book id is a String here, while the book list bean stores bookid as an int, so comparing
     * the two needs a conversion.
     */
    private String bookid;
    private String booktitle;
    private String error;
    private String errorcode;
    private String resourcetype;
    private String result;
    private String sessionid;
    /**
     * Top level of the tree; it stays null until setBookcontentlist is called.
     */
    private List<BookcontentlistBean> bookcontentlist;

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    public String getBookid() {
        return bookid;
    }

    public String getBooktitle() {
        return booktitle;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setBookcontentlist(List<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setBooktitle(String booktitle) {
        this.booktitle = booktitle;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResourcetype(String resourcetype) {
        this.resourcetype = resourcetype;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class BookcontentlistBean {
        private String parenttitle;
        private List<ChildlistBean> childlist;

        public List<ChildlistBean> getChildlist() {
            return childlist;
        }

        public String getParenttitle() {
            return parenttitle;
        }

        public void setChildlist(List<ChildlistBean> childlist) {
            this.childlist = childlist;
        }

        public void setParenttitle(String parenttitle) {
            this.parenttitle = parenttitle;
        }

        /**
         * Leaf of the tree; bookcontentid is an int and reads 0 when it was never set.
         */
        public static class ChildlistBean {
            private int bookcontentid;
            private String title;

            public int getBookcontentid() {
                return bookcontentid;
            }

            public String getTitle() {
                return title;
            }

            public void setBookcontentid(int bookcontentid) {
                this.bookcontentid = bookcontentid;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
