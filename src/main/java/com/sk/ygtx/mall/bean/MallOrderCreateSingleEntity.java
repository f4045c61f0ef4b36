/*
 * Has the same shape as MallCartOrderCreateListEntity, but a single ProductBean takes the place of
 * the line list. Its CouponBean and InvoiceBean are separate classes from the same-named ones
 * there. Shared display code must therefore take the fields rather than the types.
 */
package com.sk.ygtx.mall.bean;

/**
 * Answer for an order of one book: the book, totals, coupon, invoice and balance.
 */
public class MallOrderCreateSingleEntity {
    private String result;
    private String error;
    private String totalnum;
    private String totalprice;
    private String money;
    /**
     * ProductBean has no id and no count; the quantity of this order comes only from totalnum,
     * which is a string.
     */
    private ProductBean product;
    private CouponBean coupon;
    private InvoiceBean invoice;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getMoney() {
        return money;
    }

    public ProductBean getProduct() {
        return product;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    /**
     * The book ordered.
     */
    public static class ProductBean {
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;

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
    }

    /**
     * The coupon applied; couponsid 0 means none.
     */
    public static class CouponBean {
        /**
         * couponsid is an int field, so a coupon id left out of the answer reads as 0.
         */
        private int couponsid;
        private String money;

        public int getCouponsid() {
            return couponsid;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * The invoice chosen; type "1" is a company invoice.
     */
    public static class InvoiceBean {
        private int invoiceid;
        /**
         * type is held as a string, so a check against "1" must compare strings, not numbers.
         */
        private String type;
        private String invoicetitle;

        public int getInvoiceid() {
            return invoiceid;
        }

        public String getType() {
            return type;
        }

        public String getInvoicetitle() {
            return invoicetitle;
        }
    }
}
