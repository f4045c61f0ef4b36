/*
 * Mutable record that pairs a session id, an integer book id and a result string with a list of
 * nested entries, each entry being a set of text fields such as title, cover path, prices and
 * counts. Every field is a plain get/set pair with no checks, so unset fields read as null or, for
 * the int book id, as zero.
 */
package com.sk.ygtx.answer_course.bean;

import java.util.List;

public class AnswerCourseRecommendEntity {

    private String sessionid;
    private int bookid;
    private String result;
    /**
     * The setter stores the list reference exactly as it is given, and the field stays null until
     * the setter is called.
     */
    private List<MskcarrayEntity> mskcarray;

    public int getBookid() {
        return bookid;
    }

    public List<MskcarrayEntity> getMskcarray() {
        return mskcarray;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setMskcarray(List<MskcarrayEntity> mskcarray) {
        this.mskcarray = mskcarray;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * This is a non-static inner class, so plain Java code can only create an entry with new
     * through an enclosing AnswerCourseRecommendEntity instance.
     */
    public class MskcarrayEntity {

        /**
         * The entry book id is a string while the outer book id is an int, so one side must be
         * converted before they can be compared.
         */
        private String bookid;
        private String title;
        private String coverpath;
        /**
         * Prices and sell prices are both kept as strings, so any arithmetic or comparison on them
         * needs parsing first.
         */
        private String prices;
        private String sellprices;
        private String countFilm;
        private String countBuy;

        public String getBookid() {
            return bookid;
        }

        public String getCountBuy() {
            return countBuy;
        }

        public String getCountFilm() {
            return countFilm;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public String getPrices() {
            return prices;
        }

        public String getSellprices() {
            return sellprices;
        }

        public String getTitle() {
            return title;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public void setCountBuy(String countBuy) {
            this.countBuy = countBuy;
        }

        public void setCountFilm(String countFilm) {
            this.countFilm = countFilm;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public void setSellprices(String sellprices) {
            this.sellprices = sellprices;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
