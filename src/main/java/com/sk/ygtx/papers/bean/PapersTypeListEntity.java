/*
 * Holds the reply to a paper-type request: error, errorcode, result and session id strings and a
 * list of types, each an integer id with a name. Accessors read or write fields directly, so the
 * list stays null until set.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 获取试卷类型的 JavaBean
 */
public class PapersTypeListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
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

    public String getSessionid() {
        return sessionid;
    }

    /**
     * Returns the stored list itself; it may be null.
     */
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

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTypelist(List<TypelistBean> typelist) {
        this.typelist = typelist;
    }

    /**
     * Each type pairs an int id, 0 when unset, with the name shown for it.
     */
    public static class TypelistBean {

        private int typeid;
        private String typename;

        public int getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
