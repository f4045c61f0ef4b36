package com.sk.ygtx.wrongbook_new.bean;

/**
 * The user's answer to one knowledge card: the chosen state and a note.
 */
public class KnowledgeSumTmSubEntity {

    private String cardstateid;
    /**
     * Called descript here, while the card's stored answer calls the same note desc.
     */
    private String descript;

    public String getCardstateid() {
        return cardstateid;
    }

    public void setCardstateid(String cardstateid) {
        this.cardstateid = cardstateid;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
