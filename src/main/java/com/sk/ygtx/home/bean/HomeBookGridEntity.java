/*
 * Holds one response with result, sessionid and bookList, each through a plain getter and setter.
 * Unlike BannerEntity, CourseEntity and ExerciseContentEntity, it has no error or errorcode
 * fields.
 */
package com.sk.ygtx.home.bean;

import java.util.List;

/**
 * 首页关联教材列表
 */

public class HomeBookGridEntity {

    private String result;
    private String sessionid;
    private List<BookListBean> bookList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    /**
     * One linked book: an int bookid (0 if unset), a name, a relative sketch path that needs the
     * server prefix before loading, and sellprice kept as text rather than a number.
     */
    public static class BookListBean {
        private int bookid; // 绑定的教材标识
        private String name; // 关联教材名称
        private String sketch; // 图片链接	该链接是相对路径，在实际访问时需要加上服务器地址的前缀
        private String sellprice; // 显示价格

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }
    }
}
