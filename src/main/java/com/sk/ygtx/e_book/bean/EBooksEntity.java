/*
 * Gson target for the sample book list reply: result, error and session id, plus one entry per
 * book with its id, name and cover address.
 */
package com.sk.ygtx.e_book.bean;

import java.util.List;

/**
 * 电子样书列表 (23000100)
 */
public class EBooksEntity {

    /**
     * Gson matches fields to JSON keys by name, so a renamed field is simply left null.
     */
    private String result;
    private String error;
    private String sessionid;
    /**
     * Null when the key is absent from the reply, empty when the server sends an empty array.
     */
    private List<PdfArrayEntity> pdfArray;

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

    public List<PdfArrayEntity> getPdfArray() {
        return pdfArray;
    }

    public void setPdfArray(List<PdfArrayEntity> pdfArray) {
        this.pdfArray = pdfArray;
    }

    /**
     * One sample book.
     */
    public static class PdfArrayEntity {
        /**
         * int id; an entry without this key gets 0.
         */
        private int pdfbookid; // 样书标识
        private String bookname; // 书名
        private String sketch; // 封面地址

        /**
         * Returned as an int, so code that puts it into an intent or request as text has to
         * convert it.
         */
        public int getPdfbookid() {
            return pdfbookid;
        }

        public void setPdfbookid(int pdfbookid) {
            this.pdfbookid = pdfbookid;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }
    }
}
