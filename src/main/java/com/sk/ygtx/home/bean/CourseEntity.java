/*
 * Holds one response carrying a list of films: result, sessionid, error and errorcode as strings,
 * plus filmlist. Each field is reached through a plain getter and setter with no checks.
 * getFilmlist returns the stored list itself, so a caller that changes it changes this object.
 */
package com.sk.ygtx.home.bean;

import java.util.List;

public class CourseEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    private List<FilmlistBean> filmlist;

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

    public List<FilmlistBean> getFilmlist() {
        return filmlist;
    }

    public void setFilmlist(List<FilmlistBean> filmlist) {
        this.filmlist = filmlist;
    }

    /**
     * An inner class, not static, so creating one with new needs an enclosing CourseEntity
     * instance. Each entry holds a title, a sketch path and two int ids.
     */
    public class FilmlistBean {

        private String title;
        /**
         * auditionid and filmid are ints, so an entry whose ids were never set reads 0 for both.
         */
        private int auditionid;
        private String sketch;
        private int filmid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAuditionid() {
            return auditionid;
        }

        public void setAuditionid(int auditionid) {
            this.auditionid = auditionid;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public int getFilmid() {
            return filmid;
        }

        public void setFilmid(int filmid) {
            this.filmid = filmid;
        }
    }
}
