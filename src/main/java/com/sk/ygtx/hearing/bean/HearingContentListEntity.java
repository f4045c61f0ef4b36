/*
 * Models a two-level contents listing. parentlist holds ParentlistBean groups, each with a
 * parenttitle and a childlist of ChildlistBean leaves that pair a title with an int bookcontentid.
 * The top level carries only the status strings result, error, errorcode and sessionid beside
 * parentlist, and every field is mutable and unchecked.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 听读的目录
 */
public class HearingContentListEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * Null until setParentlist runs. The same list reference is stored and returned.
     */
    private List<ParentlistBean> parentlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<ParentlistBean> getParentlist() {
        return parentlist;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setParentlist(List<ParentlistBean> parentlist) {
        this.parentlist = parentlist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class ParentlistBean {

        private String parenttitle;
        /**
         * A group's childlist may be null or empty independently of its parent, so walking the
         * tree needs a check at each level.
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

        public static class ChildlistBean {

            private String title;
            /**
             * An int, so a leaf whose id was never set reports 0.
             */
            private int bookcontentid;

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
