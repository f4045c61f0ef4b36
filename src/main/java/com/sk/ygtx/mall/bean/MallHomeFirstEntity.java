/*
 * Carries two book lists for the front page that share one item type, HotlistBean, which
 * MallHomeBooksEntity also reuses for its productlist.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer for the mall front page: hot and recommended books.
 */
public class MallHomeFirstEntity {
    private String result;
    private String error;
    private List<HotlistBean> hotlist;
    private List<HotlistBean> recommendlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<HotlistBean> getHotlist() {
        return hotlist;
    }

    public List<HotlistBean> getRecommendlist() {
        return recommendlist;
    }

    /**
     * One book offered in the mall.
     */
    public static class HotlistBean {
        /**
         * proid and sale are ints and read as 0 when absent, while the prices are kept as strings
         * exactly as received; there are no setters, so callers can only read entries.
         */
        private int proid;
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;
        private int sale;

        public int getProid() {
            return proid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getPrice() {
            return price;
        }

        public String getOrgprice() {
            return orgprice;
        }

        public int getSale() {
            return sale;
        }
    }
}
