package com.sk.ygtx.taskbook_answer.bean;

/**
 * EventBus event of the answer screens: type 0 refreshes the list, type 1 opens the url.
 */
public class TaskAnswerNoti {

    /**
     * A plain int, so an event whose type was never set reads as 0, a list refresh.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
