/*
 * Holds the campaign list reply in plain fields, with getters and setters that do no checks.
 * zxqlist stays null when the reply has no list, so callers must check it before iterating.
 */
package com.sk.ygtx.stylebook.bean;

import java.util.List;

/**
 * Reply listing the style-book campaigns (zxqlist), plus the shared status and error fields.
 */
public class StyleBookListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * The list keeps the reply's order. This class does no sorting or filtering by date or kind.
     */
    private List<ZxqlistBean> zxqlist;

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

    public List<ZxqlistBean> getZxqlist() {
        return zxqlist;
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

    public void setZxqlist(List<ZxqlistBean> zxqlist) {
        this.zxqlist = zxqlist;
    }

    /**
     * One campaign: its questionnaire id, cover image, kind (shorttitle "1" national, "2" Qingdao,
     * "3" fans) and date range.
     */
    public static class ZxqlistBean {
        /**
         * An int, so a missing id reads as 0.
         */
        private int questionnaireid;
        private String imgpath;
        /**
         * shorttitle is a String. A kind is told apart by comparing it with equals against "1",
         * "2" or "3", not by parsing a number.
         */
        private String shorttitle;
        /**
         * starttime and endtime stay as strings. Nothing here parses them or checks that the start
         * comes before the end.
         */
        private String starttime;
        private String endtime;

        public String getEndtime() {
            return endtime;
        }

        public String getImgpath() {
            return imgpath;
        }

        public int getQuestionnaireid() {
            return questionnaireid;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setQuestionnaireid(int questionnaireid) {
            this.questionnaireid = questionnaireid;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
    }
}
