/*
 * Plain data holder for one response: the same four status strings as the other entities, a
 * BookjsonBean with a book id and description, and a list of TswklistarrayBean entries. Getters
 * and setters store and return values unchanged, and nothing is validated.
 */
package com.sk.ygtx.play.bean;

import java.util.List;

public class PreviewExplainEntity {

    /**
     * Set independently of tswklistarray, so either one may be null while the other is present.
     */
    private BookjsonBean bookjson;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Holds whatever list was passed to setTswklistarray, stored without copying, and stays null
     * until then; callers iterating it need a null check.
     */
    private List<TswklistarrayBean> tswklistarray;

    public BookjsonBean getBookjson() {
        return bookjson;
    }

    public void setBookjson(BookjsonBean bookjson) {
        this.bookjson = bookjson;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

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

    public List<TswklistarrayBean> getTswklistarray() {
        return tswklistarray;
    }

    public void setTswklistarray(List<TswklistarrayBean> tswklistarray) {
        this.tswklistarray = tswklistarray;
    }

    /**
     * Separate from AnswerBookIntroduceEntity.BookjsonBean despite sharing its name: this one
     * holds only bookid and descript.
     */
    public static class BookjsonBean {

        private int bookid;
        private String descript;

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }
    }

    /**
     * One entry of tswklistarray; bookid is its only int, while price, countbuy, videonum and the
     * other fields are strings returned exactly as stored.
     */
    public static class TswklistarrayBean {

        private int bookid;
        private String bookmessage;
        private String btnstatu;
        private String countbuy;
        private String imgmsmr;
        private String price;
        private String title;
        private String videonum;

        /**
         * Returns 0 when no id was set, which cannot be told apart from an id of 0.
         */
        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getBookmessage() {
            return bookmessage;
        }

        public void setBookmessage(String bookmessage) {
            this.bookmessage = bookmessage;
        }

        public String getBtnstatu() {
            return btnstatu;
        }

        public void setBtnstatu(String btnstatu) {
            this.btnstatu = btnstatu;
        }

        public String getCountbuy() {
            return countbuy;
        }

        public void setCountbuy(String countbuy) {
            this.countbuy = countbuy;
        }

        public String getImgmsmr() {
            return imgmsmr;
        }

        public void setImgmsmr(String imgmsmr) {
            this.imgmsmr = imgmsmr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideonum() {
            return videonum;
        }

        public void setVideonum(String videonum) {
            this.videonum = videonum;
        }
    }
}
