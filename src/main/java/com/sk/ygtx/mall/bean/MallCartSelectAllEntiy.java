package com.sk.ygtx.mall.bean;

/**
 * Answer to selecting or removing cart lines, with the new totals.
 */
public class MallCartSelectAllEntiy {
    private String result;
    private String error;
    /**
     * The shape matches MallCartSelectItemEntity.DescBean, but the two are separate types.
     */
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
     * Totals of the selected lines.
     */
    public static class DescBean {
        private String totalprice;
        private String saveprice;
        /**
         * totalnum is a String here, while MallCartAddOrCutEntity.DescBean has it as an int.
         */
        private String totalnum;

        public String getTotalprice() {
            return totalprice;
        }

        public String getSaveprice() {
            return saveprice;
        }

        public String getTotalnum() {
            return totalnum;
        }
    }
}
