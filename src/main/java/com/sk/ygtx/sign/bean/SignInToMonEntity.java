/*
 * Holds a reply made of a result string, a session id, error text and an error code, plus a list
 * of nested SignlistBean records. The list is stored and returned as the same object, so every
 * caller of getSignlist shares it, and it stays null when nothing was set.
 */
package com.sk.ygtx.sign.bean;

import java.util.List;

public class SignInToMonEntity {

    private String result;
    private String sessionid;
    private List<SignlistBean> signlist;
    private String error;
    private String errorcode;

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

    public List<SignlistBean> getSignlist() {
        return signlist;
    }

    public void setSignlist(List<SignlistBean> signlist) {
        this.signlist = signlist;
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

    /**
     * One list entry: signid defaults to 0 when never set, while createdate and time stay null.
     */
    public static class SignlistBean {

        private int signid;
        private String createdate;
        private String time;

        public int getSignid() {
            return signid;
        }

        public void setSignid(int signid) {
            this.signid = signid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
