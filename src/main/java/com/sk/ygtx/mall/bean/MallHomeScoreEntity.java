/*
 * Carries a list of goods priced in points; each LearlistBean has an int id plus a title, an image
 * path, a point cost and an exchange count.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer with the study goods that can be had for points.
 */
public class MallHomeScoreEntity {
    private String result;
    private String error;
    private List<LearlistBean> learlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<LearlistBean> getLearlist() {
        return learlist;
    }

    /**
     * One study goods item.
     */
    public static class LearlistBean {
        private int applianceid;
        private String title;
        private String imgpath;
        /**
         * integral and exchangenum are strings, not numbers, so comparing or summing them needs
         * parsing first; the bean has no setters.
         */
        private String integral;
        private String exchangenum;

        public int getApplianceid() {
            return applianceid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getIntegral() {
            return integral;
        }

        public String getExchangenum() {
            return exchangenum;
        }
    }
}
