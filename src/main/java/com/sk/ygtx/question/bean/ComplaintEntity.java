/*
 * Pairs a top-level result and session id with one nested complaint record whose five fields are
 * all strings. The outer object only stores and returns that record reference, so getComplaint()
 * is null until setComplaint runs, and nothing here checks or converts any value.
 */
package com.sk.ygtx.question.bean;

/**
 * 问大神申诉实体类
 */
public class ComplaintEntity {

    private String result;
    private ComplaintBean complaint;
    private String sessionid;

    public ComplaintBean getComplaint() {
        return complaint;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setComplaint(ComplaintBean complaint) {
        this.complaint = complaint;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * ComplaintBean is an inner, non-static class, so building one needs an existing
     * ComplaintEntity, written outer.new ComplaintBean(), and each bean keeps a hidden reference
     * to that outer object.
     */
    public class ComplaintBean{

        /**
         * The date fields are plain strings, so nothing here parses, validates or orders them.
         */
        private String createdate;
        private String descript;
        private String status;
        private String replycreatedate;
        private String replycontent;

        public String getCreatedate() {
            return createdate;
        }

        public String getDescript() {
            return descript;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public String getReplycreatedate() {
            return replycreatedate;
        }

        public String getStatus() {
            return status;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public void setReplycreatedate(String replycreatedate) {
            this.replycreatedate = replycreatedate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
