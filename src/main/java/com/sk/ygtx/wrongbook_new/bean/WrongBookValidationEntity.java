/*
 * Holds the answer of the wrong-book use check as plain fields filled by Gson, with status kept as
 * a String and trynum as an int.
 */
package com.sk.ygtx.wrongbook_new.bean;

/**
 * Gson model of the wrong-book use check: status "1"-"4" and the trial uses left.
 */
public class WrongBookValidationEntity {

    private String result;
    private String error;
    private String status;
    /**
     * An int, so a response without trynum reads as 0 trial uses left.
     */
    private int trynum;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTrynum() {
        return trynum;
    }

    public void setTrynum(int trynum) {
        this.trynum = trynum;
    }
}
