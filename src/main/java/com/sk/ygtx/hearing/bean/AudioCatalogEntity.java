/*
 * Holds a status block (result, error, errorcode, sessionid) plus a list of AudiolistBean items,
 * each with a title, an int orderindex and an mp3path. Setters store values as given and getters
 * return them unchanged, with no checks or derived fields.
 */
package com.sk.ygtx.hearing.bean;

import java.util.List;

/**
 * 听读的显示目录
 */
public class AudioCatalogEntity {

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * The same list reference is stored and returned, not a copy, so edits to the list a caller
     * gets back change this entity. It is null until setAudiolist runs.
     */
    private List<AudiolistBean> audiolist;

    public List<AudiolistBean> getAudiolist() {
        return audiolist;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setAudiolist(List<AudiolistBean> audiolist) {
        this.audiolist = audiolist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class AudiolistBean {

        private String title;
        /**
         * A plain int, so an unset value reads 0. The class never reorders audiolist by it.
         */
        private int orderindex;
        private String mp3path;

        public String getMp3path() {
            return mp3path;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public String getTitle() {
            return title;
        }

        public void setMp3path(String mp3path) {
            this.mp3path = mp3path;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
