/*
 * Wraps a result string and a session id around a list of FriendCircleBean question entries, using
 * plain fields with getters and setters.
 */
package com.sk.ygtx.taskbook_answer.bean;

import java.util.List;

public class TaskBookQuestionEntity {

    private String result;
    private String sessionid;
    /**
     * Stays null until setBooklist is called, and the getter returns this same list rather than a
     * copy.
     */
    private List<FriendCircleBean> booklist;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<FriendCircleBean> getBooklist() {
        return booklist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setBooklist(List<FriendCircleBean> booklist) {
        this.booklist = booklist;
    }
}
