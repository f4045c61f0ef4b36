/*
 * Holds one response made of error text, error code, result, session id and a secretid string,
 * plus a list of typed entries. Each getter returns what its setter last stored. Each TypelistBean
 * pairs an int secretTypeid with a flag and a title.
 */
package com.sk.ygtx.secret.bean;

import java.util.List;

public class ProductClassifyEntity {

    private String error;
    private String errorcode;
    private String result;
    /**
     * Kept as a String, unlike the int ids inside the list entries, so comparing it with those ids
     * needs a conversion.
     */
    private String secretid;
    private String sessionid;
    /**
     * setTypelist keeps the given list by reference rather than copying it, so later changes to
     * that list show through getTypelist. The field stays null until it is set.
     */
    private List<TypelistBean> typelist;
    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSecretid() {
        return secretid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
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

    public void setSecretid(String secretid) {
        this.secretid = secretid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTypelist(List<TypelistBean> typelist) {
        this.typelist = typelist;
    }

    public static class TypelistBean {

        private String flag;

        /**
         * An int, so an entry whose id was never set reads back as 0 rather than null.
         */
        private int secretTypeid;

        private String title;

        public String getFlag() {
            return flag;
        }

        public int getSecretTypeid() {
            return secretTypeid;
        }

        public String getTitle() {
            return title;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setSecretTypeid(int secretTypeid) {
            this.secretTypeid = secretTypeid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
