/*
 * Plain data holder for a list of FilmletlistBean entries plus the four status strings; each entry
 * carries an image path, title, order index and two file paths. Getters and setters store and
 * return values unchanged.
 */
package com.sk.ygtx.play.bean;

import java.util.List;

public class VideoCatalogEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;

    /**
     * Stored by reference from setFilmletlist and null until set; nothing here sorts the entries,
     * so their order is the list's order, regardless of orderindex.
     */
    private List<FilmletlistBean> filmletlist;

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

    public List<FilmletlistBean> getFilmletlist() {
        return filmletlist;
    }

    public void setFilmletlist(List<FilmletlistBean> filmletlist) {
        this.filmletlist = filmletlist;
    }

    public static class FilmletlistBean {
        private String imgpath;
        private String title;
        /**
         * An int defaulting to 0 when unset, so an entry without an index would come ahead of
         * entries with positive indexes in an ascending sort.
         */
        private int orderindex;
        /**
         * filepath and flvpath are kept as two separate strings, and either can be null while the
         * other is set.
         */
        private String filepath;
        private String flvpath;

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getFlvpath() {
            return flvpath;
        }

        public void setFlvpath(String flvpath) {
            this.flvpath = flvpath;
        }
    }
}
