package com.sk.ygtx.mall.bean;

/**
 * Answer to adding a book to the cart; resultjson.type is 1 added, 2 out of stock, 3 withdrawn.
 */
public class AddMallBookEntity {
    /**
     * Gson fills these by field name, so names must match the JSON keys. Absent keys leave objects
     * null.
     */
    private String result;
    private String error;
    private ResultjsonBean resultjson;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public ResultjsonBean getResultjson() {
        return resultjson;
    }

    /**
     * Outcome and the new cart count.
     */
    public static class ResultjsonBean {
        /**
         * A string, so compare it with "1", "2" or "3", not with numbers.
         */
        private String type;
        /**
         * 0 when the key is absent.
         */
        private int basketnum;

        public String getType() {
            return type;
        }

        public int getBasketnum() {
            return basketnum;
        }
    }
}
