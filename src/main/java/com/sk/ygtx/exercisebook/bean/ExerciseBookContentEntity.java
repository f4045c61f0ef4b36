/*
 * Models a book contents answer as a two-level tree. Each content entry has ids, titles, a pay
 * status, file paths and a child list, and each child carries its own id, title and pay status.
 * Pay status at both levels and child titles have setters, so they can be changed in place on the
 * objects already held.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with the contents of one book; resourcetype "1" means chapters with child entries.
 */
public class ExerciseBookContentEntity {
    private String result;
    private String error;
    /**
     * Kept as a string, so checks compare text such as "1", not numbers.
     */
    private String resourcetype;
    private List<BookcontentlistBean> bookcontentlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public List<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    /**
     * One chapter or entry of the book.
     */
    public static class BookcontentlistBean {
        private int bookcontentid;
        private int bookid;
        private String title;
        private String parenttitle;
        /**
         * Pay status is stored separately on the entry and on each child, so setting one does not
         * change the other.
         */
        private String paystatus;
        /**
         * The entry's file paths, as plain strings in list order.
         */
        private List<String> filepatharray;
        /**
         * May be null, since nothing here replaces it with an empty list, so readers should check
         * it before iterating.
         */
        private List<ChildlistBean> childlist;

        public int getBookcontentid() {
            return bookcontentid;
        }

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getParenttitle() {
            return parenttitle;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public List<String> getFilepatharray() {
            return filepatharray;
        }

        public List<ChildlistBean> getChildlist() {
            return childlist;
        }

        /**
         * One entry under a chapter; bookcontentid 0 marks a heading row.
         */
        public static class ChildlistBean {
            private int bookcontentid;
            private String title;
            private String paystatus;

            public int getBookcontentid() {
                return bookcontentid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPaystatus() {
                return paystatus;
            }

            public void setPaystatus(String paystatus) {
                this.paystatus = paystatus;
            }
        }
    }
}
