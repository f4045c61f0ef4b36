package com.sk.ygtx.mall.bean;

/**
 * Answer to changing the quantity of a cart line, with the new totals.
 */
public class MallCartAddOrCutEntity {
    private String result;
    private String error;
    private String status;
    private DescBean desc;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public DescBean getDesc() {
        return desc;
    }

    /**
     * Totals of the selected lines.
     */
    public static class DescBean {
        private String totalprice;
        private String saveprice;
        /**
         * totalnum is an int here but a String in the DescBean of MallCartSelectAllEntiy and
         * MallCartSelectItemEntity, so these three DescBean types are not interchangeable.
         */
        private int totalnum;

        public String getTotalprice() {
            return totalprice;
        }

        public String getSaveprice() {
            return saveprice;
        }

        public int getTotalnum() {
            return totalnum;
        }
    }
}
