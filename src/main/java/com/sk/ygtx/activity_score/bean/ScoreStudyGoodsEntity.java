/*
 * Holds the shared status strings and a list of AppliancelistBean records, each with an int id,
 * two strings and two more ints. The class only stores values. getAppliancelist returns the same
 * list reference that setAppliancelist received, and nothing is sorted, filtered or validated.
 */
package com.sk.ygtx.activity_score.bean;

import java.util.List;

public class ScoreStudyGoodsEntity {


    private String result;
    private String error;
    private String errorcode;
    private String sessionid;

    /**
     * Null until setAppliancelist is called, so getAppliancelist can return null.
     */
    private List<AppliancelistBean> appliancelist;

    public List<AppliancelistBean> getAppliancelist() {
        return appliancelist;
    }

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

    public void setAppliancelist(List<AppliancelistBean> appliancelist) {
        this.appliancelist = appliancelist;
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

    /**
     * Static nested, so instances need no outer ScoreStudyGoodsEntity. Its five fields match the
     * applianceid, title, integral, sketch and changenum fields of StudyGoodsDetailsEntity in both
     * name and type.
     */
    public static class AppliancelistBean {
        private int applianceid;
        private String title;
        /**
         * integral and changenum are primitive ints, so an absent value reads as 0 rather than
         * null.
         */
        private int integral;
        private String sketch;
        private int changenum;

        public int getApplianceid() {
            return applianceid;
        }

        public int getChangenum() {
            return changenum;
        }

        public int getIntegral() {
            return integral;
        }

        public String getSketch() {
            return sketch;
        }

        public String getTitle() {
            return title;
        }

        public void setApplianceid(int applianceid) {
            this.applianceid = applianceid;
        }

        public void setChangenum(int changenum) {
            this.changenum = changenum;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
