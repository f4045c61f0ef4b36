/*
 * Holds a reply listing news items, together with result, error, error code and session id. Each
 * item has a date string, an int id and a title. Values are stored as given, with no parsing.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class MineNewsEntity {

    /**
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * newslist : [{"date":"yyyy-mm-dd","newsid":"新闻id","title":"新闻名字"}]
     * result : OK
     * sessionid : 用户的登陆唯一验证标志
     */

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Null until set, and no empty list is created here.
     */
    private List<NewslistBean> newslist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    /**
     * Static nested. date stays as text, so sorting these strings only orders them by date while
     * every month and day keeps two digits.
     */
    public static class NewslistBean {
        /**
         * date : yyyy-mm-dd
         * newsid : 新闻id
         * title : 新闻名字
         */

        private String date;
        /**
         * An int that defaults to 0 when never set.
         */
        private int newsid;
        private String title;

        public String getDate() {
            return date;
        }

        public int getNewsid() {
            return newsid;
        }

        public String getTitle() {
            return title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
