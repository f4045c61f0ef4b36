/*
 * Gson target for one sample book's pages: a result code, an error text, a session id and one
 * entry per page with its number, full image path and thumbnail path.
 */
package com.sk.ygtx.e_book.bean;

import java.util.List;

/**
 * 电子样书内容: one image per page.
 */
public class EBookContentEntity {

    /**
     * EBookContentActivity treats "0" as success and otherwise shows the error text.
     */
    private String result;
    private String error;
    private String sessionid;
    /**
     * Field names must equal the JSON keys. The page entries are also written back to JSON for the
     * outline screen and parsed there, so renaming a field breaks both directions.
     */
    private List<JsonArrayEntity> jsonArray;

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

    public List<JsonArrayEntity> getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(List<JsonArrayEntity> jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * One page of the book.
     */
    public static class JsonArrayEntity {
        /**
         * int, so a page entry without this key gets 0.
         */
        private int page; // 页码
        private String imgpath; // 页面图片
        private String thumbimgpath; // 缩略图

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getThumbimgpath() {
            return thumbimgpath;
        }

        public void setThumbimgpath(String thumbimgpath) {
            this.thumbimgpath = thumbimgpath;
        }
    }
}
