/*
 * Plain mutable record of four string values, with one getter and one setter per field and no
 * validation or defaults, so any field left unset reads back as null.
 */
package com.sk.ygtx.answer_course.bean;

public class AddTaskBookResultEntity {

    private String sessionid;
    /**
     * The book id is held as text here, unlike the int book id in the recommendation record.
     */
    private String bookid;
    private String result;
    private String addresult;

    public String getAddresult() {
        return addresult;
    }

    public String getBookid() {
        return bookid;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setAddresult(String addresult) {
        this.addresult = addresult;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
