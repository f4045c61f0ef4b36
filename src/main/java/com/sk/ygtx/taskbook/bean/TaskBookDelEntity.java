/*
 * Holds the result of a delete request: two result strings, the session id and the id of the
 * affected work item. Every field is a String with plain getters and setters, and values are
 * stored unchecked.
 */
package com.sk.ygtx.taskbook.bean;

public class TaskBookDelEntity {

    /**
     * Kept as a separate string from result; nothing here relates the two.
     */
    private String delresult;
    private String result;
    private String sessionid;
    private String workid;

    public String getDelresult() {
        return delresult;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getWorkid() {
        return workid;
    }

    public void setDelresult(String delresult) {
        this.delresult = delresult;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }
}
