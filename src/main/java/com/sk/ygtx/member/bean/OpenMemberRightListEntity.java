/*
 * Holds the status fields and the rights list, with a getter and a setter for every field. Its
 * MemdesclistBean is the type that MemberRightExplainAdapter renders, one row per entry.
 */
package com.sk.ygtx.member.bean;

import java.util.List;

/**
 * Member rights list (request 14004000).
 */
public class OpenMemberRightListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * MemberRightExplainAdapter accepts a null list and then shows no rows.
     */
    private List<MemdesclistBean> memdesclist;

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

    public List<MemdesclistBean> getMemdesclist() {
        return memdesclist;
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

    public void setMemdesclist(List<MemdesclistBean> memdesclist) {
        this.memdesclist = memdesclist;
    }

    /**
     * One member right: a title and its description.
     */
    public static class MemdesclistBean {
        /**
         * Distinct from OpenMemberEntity.MemdesclistBean despite the matching fields; entries from
         * that list must be copied into this type before they can use the adapter.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
