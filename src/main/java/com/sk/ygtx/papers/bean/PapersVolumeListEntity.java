/*
 * Holds the reply to a volume query: error, errorcode, result and session id strings and a list of
 * parts, each a part id and a part name. Accessors read or write fields directly without checks,
 * so the list stays null until set.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 用于查询分卷的 JavaBean
 */
public class PapersVolumeListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private List<PartListEntity> partList;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * Returns the stored list itself; check it for null before iterating.
     */
    public List<PartListEntity> getPartList() {
        return partList;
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

    public void setPartList(List<PartListEntity> partList) {
        this.partList = partList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class PartListEntity {

        /**
         * This id is a String, unlike the int ids of the subject, grade and type entries, so
         * comparing two ids needs equals rather than ==.
         */
        private String partid;
        private String partname;

        public String getPartid() {
            return partid;
        }

        public String getPartname() {
            return partname;
        }

        public void setPartid(String partid) {
            this.partid = partid;
        }

        public void setPartname(String partname) {
            this.partname = partname;
        }
    }
}
