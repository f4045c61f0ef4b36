/*
 * StyleBooksResultListActivity fills this from the decrypted reply using Gson. There, result "0"
 * sends replaylist to the adapter, and any other result shows error in a toast. The class itself
 * only stores values.
 */
package com.sk.ygtx.stylebook.bean;

import java.util.List;

/**
 * Reply listing the user's style-book submissions (replaylist), plus the shared status and error
 * fields.
 */
public class StyleBooksResultListEntity {

    /**
     * May be null even when result is "0". The activity checks for null before calling addData.
     */
    private List<ReplaylistEntity> replaylist;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<ReplaylistEntity> getReplaylist() {
        return replaylist;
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

    public void setReplaylist(List<ReplaylistEntity> replaylist) {
        this.replaylist = replaylist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * One submission: the campaign title, its kind (shorttitle), when it was sent and its status
     * ("0" waiting, "1" handled).
     */
    public static class ReplaylistEntity {

        private String title;
        private String shorttitle;
        /**
         * Gson matches reply keys to field names exactly as written, so this camel-case name must
         * match the reply key's case.
         */
        private String dateTime;
        /**
         * Kept as a String. Callers compare it with equals against "0" or "1", not as a number.
         */
        private String status;

        public String getDateTime() {
            return dateTime;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
