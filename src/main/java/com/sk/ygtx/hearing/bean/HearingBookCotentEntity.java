/*
 * Describes a two-level contents tree for one book. The top level adds booktitle and resourcetype
 * to the usual result, error, errorcode and sessionid strings. bookcontentlist holds
 * BookcontentlistBean groups, each with a parenttitle and a childlist of ChildlistBean leaves that
 * pair a title with an int bookcontentid. Reaching a leaf title goes getBookcontentlist, then a
 * group, then getChildlist, then a leaf, and any level is null if its setter never ran.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 教材目录
 */
public class HearingBookCotentEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    private String booktitle;
    private String resourcetype;
    /**
     * Stored by reference, and the getter returns this same list rather than a copy.
     */
    private List<BookcontentlistBean> bookcontentlist;

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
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
        /**
         * Each group owns its own child list, which can be empty or null independently of the
         * others, so code walking the tree has to handle both cases.
         */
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
         * Referenced as HearingBookCotentEntity.BookcontentlistBean.ChildlistBean. It is a
         * separate type from the same-shaped leaf in HearingContentListEntity, so instances cannot
         * be passed between the two, and an unset bookcontentid reads 0.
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
