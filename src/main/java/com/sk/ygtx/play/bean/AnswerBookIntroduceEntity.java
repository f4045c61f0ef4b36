/*
 * Plain data holder for one response: four top-level strings (error, errorcode, result, sessionid)
 * and a nested BookjsonBean with one book's details. Each field has a matching getter and setter
 * that store and return the value unchanged, with no validation or conversion. A new object starts
 * with every field null, or 0 for the int bookid.
 */
package com.sk.ygtx.play.bean;

public class AnswerBookIntroduceEntity {

    /**
     * Null until setBookjson runs, so callers must check it before reading any book field.
     */
    private BookjsonBean bookjson;
    private String error;
    private String errorcode;
    /**
     * error, errorcode and result are all strings, so any numeric test on them needs parsing
     * first, and an unset value reads as null.
     */
    private String result;
    private String sessionid;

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

    /**
     * Static nested class, so it can be created without an outer AnswerBookIntroduceEntity
     * instance; it has only the implicit no-argument constructor, and its fields start unset until
     * their setters run.
     */
    public static class BookjsonBean {

        /**
         * bookid is the only int field; even price, sellprice, videonum and contentnum are
         * strings, so arithmetic or comparisons on them need parsing, and a missing value reads as
         * null rather than 0.
         */
        private int bookid;
        private String btnbg;
        private String contentnum;
        private String countbuy;
        private String gradename;
        private String imgbitmap;
        private String imgbtn;
        private String ismember;
        private String lastdays;
        private String part;
        private String paystatus;
        /**
         * price and sellprice are separate strings; the getters return them exactly as stored,
         * with no formatting, rounding or currency handling.
         */
        private String price;
        private String priceid;
        private String sellprice;
        private String showmemberfree;
        private String subjectname;
        private String title;
        private String titlev;
        private String version;
        private String videonum;
        /**
         * videopath, imgbitmap and imgbtn are stored as given; nothing here checks that they are
         * non-empty or well formed before a caller uses them.
         */
        private String videopath;

        /**
         * Returns 0 when bookid was never set, which cannot be told apart from a real id of 0.
         */
        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getBtnbg() {
            return btnbg;
        }

        public void setBtnbg(String btnbg) {
            this.btnbg = btnbg;
        }

        public String getContentnum() {
            return contentnum;
        }

        public void setContentnum(String contentnum) {
            this.contentnum = contentnum;
        }

        public String getCountbuy() {
            return countbuy;
        }

        public void setCountbuy(String countbuy) {
            this.countbuy = countbuy;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getImgbitmap() {
            return imgbitmap;
        }

        public void setImgbitmap(String imgbitmap) {
            this.imgbitmap = imgbitmap;
        }

        public String getImgbtn() {
            return imgbtn;
        }

        public void setImgbtn(String imgbtn) {
            this.imgbtn = imgbtn;
        }

        public String getIsmember() {
            return ismember;
        }

        public void setIsmember(String ismember) {
            this.ismember = ismember;
        }

        public String getLastdays() {
            return lastdays;
        }

        public void setLastdays(String lastdays) {
            this.lastdays = lastdays;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceid() {
            return priceid;
        }

        public void setPriceid(String priceid) {
            this.priceid = priceid;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }

        public String getShowmemberfree() {
            return showmemberfree;
        }

        public void setShowmemberfree(String showmemberfree) {
            this.showmemberfree = showmemberfree;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlev() {
            return titlev;
        }

        public void setTitlev(String titlev) {
            this.titlev = titlev;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVideonum() {
            return videonum;
        }

        public void setVideonum(String videonum) {
            this.videonum = videonum;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }
    }
}
