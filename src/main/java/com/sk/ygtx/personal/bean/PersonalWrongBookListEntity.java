/*
 * Holds a list of file entries together with the usual error, errorcode, result and sessionid
 * status fields. The outer class only stores and returns values, and each entry is a PdflistBean
 * carrying a date, a file path, a file name and an int id.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class PersonalWrongBookListEntity {

    private String error;
    private String errorcode;
    /**
     * pdflist stays null until setPdflist is called, so callers must handle null as well as an
     * empty list.
     */
    private List<PdflistBean> pdflist;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are visible to every
     * holder of this entity.
     */
    public List<PdflistBean> getPdflist() {
        return pdflist;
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

    public void setPdflist(List<PdflistBean> pdflist) {
        this.pdflist = pdflist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Declared static, so entries can be created without an enclosing PersonalWrongBookListEntity
     * instance.
     */
    public static class PdflistBean {

        private String date;
        private String filepath;
        private String pdfFilename;
        /**
         * wrongdownloadid defaults to 0 when never set.
         */
        private int wrongdownloadid;

        public String getDate() {
            return date;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getPdfFilename() {
            return pdfFilename;
        }

        public int getWrongdownloadid() {
            return wrongdownloadid;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setPdfFilename(String pdfFilename) {
            this.pdfFilename = pdfFilename;
        }

        public void setWrongdownloadid(int wrongdownloadid) {
            this.wrongdownloadid = wrongdownloadid;
        }
    }
}
