/*
 * Describes an order built from the cart: its lines, the totals as strings, a money figure, one
 * coupon and one invoice. The nested BasketlistBean, CouponBean and InvoiceBean are separate types
 * from the same-named classes in MallCartEntity and MallOrderCreateSingleEntity. Values cannot be
 * passed between them without copying field by field.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer for an order from the cart: lines, totals, coupon, invoice and balance.
 */
public class MallCartOrderCreateListEntity {
    private String result;
    private String error;
    private String totalnum;
    private String totalprice;
    /**
     * money is a separate figure from totalprice; both are strings, and neither is computed in
     * this class.
     */
    private String money;
    private List<BasketlistBean> basketlist;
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

    public List<BasketlistBean> getBasketlist() {
        return basketlist;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    /**
     * One line of the order.
     */
    public static class BasketlistBean {
        /**
         * Unlike the cart line in MallCartEntity, this line has no userchecked field, and setNum
         * is its only setter.
         */
        private int basketid;
        private String title;
        private String imgpath;
        private String price;
        private String orgprice;
        private int num;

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

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * The coupon applied; couponsid 0 means none.
     */
    public static class CouponBean {
        /**
         * couponsid is an int, so it reads as 0 when the answer leaves it out, which is the same
         * value as the "none" case described above.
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
