/*
 * Holds the cart answer: the status strings, the totals and one BasketlistBean per cart line.
 * Every total is a string here, totalnum included, so a caller must parse them before doing
 * arithmetic.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer with the cart contents and totals.
 */
public class MallCartEntity {
    private String result;
    private String error;
    private String totalprice;
    private String saveprice;
    private String totalnum;
    /**
     * Can be null when the answer carries no lines; nothing in this class replaces it with an
     * empty list.
     */
    private List<BasketlistBean> basketlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getSaveprice() {
        return saveprice;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public List<BasketlistBean> getBasketlist() {
        return basketlist;
    }

    /**
     * One cart line; userchecked "1" when selected.
     */
    public static class BasketlistBean {
        private int basketid;
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;
        private int num;
        private String userchecked;

        public int getBasketid() {
            return basketid;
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

        public int getNum() {
            return num;
        }

        /**
         * setNum and setUserchecked are the only setters in the class, so quantity and selection
         * are the only values a caller can change on a line after it is read; all other fields
         * stay as received.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getUserchecked() {
            return userchecked;
        }

        public void setUserchecked(String userchecked) {
            this.userchecked = userchecked;
        }
    }
}
