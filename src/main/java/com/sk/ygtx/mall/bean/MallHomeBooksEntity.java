/*
 * Lists the books of a type with MallHomeFirstEntity.HotlistBean, so any change to that class also
 * changes the shape of this productlist.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer with the books of one book type.
 */
public class MallHomeBooksEntity {
    private String result;
    private String error;
    private List<MallHomeFirstEntity.HotlistBean> productlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<MallHomeFirstEntity.HotlistBean> getProductlist() {
        return productlist;
    }
}
