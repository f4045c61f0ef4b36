package com.sk.ygtx.mall.bean;

/**
 * Answer to creating an order; desc.status "1" means it can be paid.
 */
public class CartOrderCreateEntity {
    private String result;
    private String error;
    private DescBean desc;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public DescBean getDesc() {
        return desc;
    }

    /**
     * The new order.
     */
    public static class DescBean {
        /**
         * 0 when the key is absent.
         */
        private int orderid;
        /**
         * Compared as a string; null when absent.
         */
        private String status;

        public int getOrderid() {
            return orderid;
        }

        public String getStatus() {
            return status;
        }
    }
}
