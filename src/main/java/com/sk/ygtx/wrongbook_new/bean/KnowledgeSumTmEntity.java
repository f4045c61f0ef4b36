/*
 * Holds a content's knowledge cards and the list of states a card can take, plus the domain and
 * the result and error strings. A card may carry a tkuseranswer whose cardstateid is a String like
 * the one in each CardstatelistBean, so finding a card's state means comparing the two with
 * equals, not ==. Gson fills every field; nothing here validates the values or links the two
 * lists.
 */
package com.sk.ygtx.wrongbook_new.bean;

import java.util.List;

/**
 * Gson model of the knowledge cards of a content and the states a card can be given.
 */
public class KnowledgeSumTmEntity {

    private String result;
    private String error;
    private String domain;
    private List<CardlistBean> cardlist;
    private List<CardstatelistBean> cardstatelist;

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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }

    public List<CardstatelistBean> getCardstatelist() {
        return cardstatelist;
    }

    public void setCardstatelist(List<CardstatelistBean> cardstatelist) {
        this.cardstatelist = cardstatelist;
    }

    public static class CardlistBean {

        /**
         * An int, so a card without cardid parses as 0.
         */
        private int cardid;
        private String title;
        /**
         * imag is stored as sent; nothing here joins it with domain.
         */
        private String imag;
        /**
         * Null when the card has no tkuseranswer object, which callers must handle before reading
         * its state.
         */
        private TkuseranswerBean tkuseranswer;

        public int getCardid() {
            return cardid;
        }

        public void setCardid(int cardid) {
            this.cardid = cardid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImag() {
            return imag;
        }

        public void setImag(String imag) {
            this.imag = imag;
        }

        public TkuseranswerBean getTkuseranswer() {
            return tkuseranswer;
        }

        public void setTkuseranswer(TkuseranswerBean tkuseranswer) {
            this.tkuseranswer = tkuseranswer;
        }

        public static class TkuseranswerBean {

            private String cardstateid;
            /**
             * Named desc here, while the note field of KnowledgeSumTmSubEntity is descript, so
             * each binds only to its own JSON key.
             */
            private String desc;

            public String getCardstateid() {
                return cardstateid;
            }

            public void setCardstateid(String cardstateid) {
                this.cardstateid = cardstateid;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }

    /**
     * An entry of cardstatelist, pairing each cardstateid with its cardstatename.
     */
    public static class CardstatelistBean {

        private String cardstateid;
        private String cardstatename;

        public String getCardstateid() {
            return cardstateid;
        }

        public void setCardstateid(String cardstateid) {
            this.cardstateid = cardstateid;
        }

        public String getCardstatename() {
            return cardstatename;
        }

        public void setCardstatename(String cardstatename) {
            this.cardstatename = cardstatename;
        }
    }
}
