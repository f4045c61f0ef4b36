/*
 * Holds one response pairing status strings (result, error, errorcode, sessionid) with user flags
 * (ismember, paystatus, lastdays, isrenzheng) and a nested BookjsonBean with the book's details.
 * Every flag is a string, so callers compare text instead of testing booleans or numbers. The
 * nested bean keeps its two prices as floats and its counts as strings.
 */
package com.sk.ygtx.teacher_course.bean;

public class FamousCourseTopEntity {

    /**
     * Stays null until set; callers must check it before reading book details.
     */
    private BookjsonBean bookjson;
    private String result;
    private String error;
    private String ismember;
    private String sessionid;
    private String paystatus;
    /**
     * Kept as text; doing arithmetic needs Integer.parseInt, which throws NumberFormatException on
     * null, empty or non-numeric text.
     */
    private String lastdays;
    private String errorcode;
    private String isrenzheng;

    public BookjsonBean getBookjson() {
        return bookjson;
    }

    public void setBookjson(BookjsonBean bookjson) {
        this.bookjson = bookjson;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getLastdays() {
        return lastdays;
    }

    public void setLastdays(String lastdays) {
        this.lastdays = lastdays;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getIsrenzheng() {
        return isrenzheng;
    }

    public void setIsrenzheng(String isrenzheng) {
        this.isrenzheng = isrenzheng;
    }

    /**
     * Book details. Prices are floats while counts such as contentnum, countbuy and videonum stay
     * strings.
     */
    public static class BookjsonBean {

        private String imgbitmap;
        private String gradename;
        /**
         * A binary float stores 0.1 and most cent amounts only approximately, so sums of many
         * prices can drift by small rounding errors.
         */
        private float price;
        private String title;
        /**
         * Kept as text, so contentnum, countbuy and videonum must be parsed before any counting or
         * comparing by size.
         */
        private String contentnum;
        private String bookid;
        private String part;
        private String version;
        private float sellprice;
        private String countbuy;
        private String videonum;
        private String subjectname;
        private String videopath;
        private String isfree;

        public String getImgbitmap() {
            return imgbitmap;
        }

        public void setImgbitmap(String imgbitmap) {
            this.imgbitmap = imgbitmap;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentnum() {
            return contentnum;
        }

        public void setContentnum(String contentnum) {
            this.contentnum = contentnum;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public float getSellprice() {
            return sellprice;
        }

        /**
         * Unlike FamousCourseInfoNewEntity.setSellprice, this setter takes a float, so a
         * fractional value such as 9.9f is kept.
         */
        public void setSellprice(float sellprice) {
            this.sellprice = sellprice;
        }

        public String getCountbuy() {
            return countbuy;
        }

        public void setCountbuy(String countbuy) {
            this.countbuy = countbuy;
        }

        public String getVideonum() {
            return videonum;
        }

        public void setVideonum(String videonum) {
            this.videonum = videonum;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }
    }
}
