/*
 * Holds the parsed reply for one page of mall books: the result code, the error text and the
 * product list. Each product has an id, a title, a cover path, its prices and its stock. Gson
 * fills the private fields by name.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer with one page of mall books.
 */
public class MallBooksEntity {
    private String result;
    private String error;
    /**
     * Stays null when the reply has no list.
     */
    private List<ProductlistBean> productlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    /**
     * One book.
     */
    public static class ProductlistBean {
        /**
         * The primitive ints read 0 when absent, so a missing stock looks the same as no stock.
         */
        private int proid;
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;
        private int stock;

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

        public int getStock() {
            return stock;
        }
    }
}
