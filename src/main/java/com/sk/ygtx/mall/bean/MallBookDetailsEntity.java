/*
 * Holds the parsed reply for one mall book: the result code and error text, the cart count, the
 * postage and startplace values, and the book itself in ProductBean. The class has only getters,
 * so Gson fills the private fields by name from the reply.
 */
package com.sk.ygtx.mall.bean;

/**
 * Answer with the details of one mall book.
 */
public class MallBookDetailsEntity {
    private String result;
    private String error;
    /**
     * A primitive int, so it reads 0 when the reply leaves it out.
     */
    private int basketnum;
    private String postage;
    private String startplace;
    private ProductBean product;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public int getBasketnum() {
        return basketnum;
    }

    public String getPostage() {
        return postage;
    }

    public String getStartplace() {
        return startplace;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * The book.
     */
    public static class ProductBean {
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;
        private String discount;
        /**
         * Price, discount and stock are kept here as the strings the reply sends; the books list
         * parses stock as an int.
         */
        private String stock;
        private String author;
        private String press;
        private String detail;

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

        public String getDiscount() {
            return discount;
        }

        public String getStock() {
            return stock;
        }

        public String getAuthor() {
            return author;
        }

        public String getPress() {
            return press;
        }

        public String getDetail() {
            return detail;
        }
    }
}
