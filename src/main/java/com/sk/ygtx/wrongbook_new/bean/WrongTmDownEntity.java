/*
 * Carries one wrong-question download's id, file path and PDF name beside the result and error
 * strings; Gson fills them and the getters return them as sent.
 */
package com.sk.ygtx.wrongbook_new.bean;

/**
 * Gson model of a wrong-question download: the PDF to fetch.
 */
public class WrongTmDownEntity {

    private String result;
    private String error;
    /**
     * An int, so a missing wrongdownloadid reads as 0.
     */
    private int wrongdownloadid;
    /**
     * filepath is kept as sent; nothing here combines it with pdfFilename.
     */
    private String filepath;
    /**
     * Binds only to a JSON key spelled pdfFilename, with exactly that case.
     */
    private String pdfFilename;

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

    public int getWrongdownloadid() {
        return wrongdownloadid;
    }

    public void setWrongdownloadid(int wrongdownloadid) {
        this.wrongdownloadid = wrongdownloadid;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getPdfFilename() {
        return pdfFilename;
    }

    public void setPdfFilename(String pdfFilename) {
        this.pdfFilename = pdfFilename;
    }
}
