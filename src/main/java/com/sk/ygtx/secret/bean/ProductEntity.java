/*
 * Holds one response made of error text, error code, result and session id, plus a list of entries
 * that each carry an int secretid, a sketch and a title. Values pass through the setters and
 * getters unchanged.
 */
package com.sk.ygtx.secret.bean;

import java.util.List;

public class ProductEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Stored by reference and null until setSecretlist is called, so iterating it before then
     * throws NullPointerException.
     */
    private List<SecretlistBean> secretlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public List<SecretlistBean> getSecretlist() {
        return secretlist;
    }

    public String getSessionid() {
        return sessionid;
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

    public void setSecretlist(List<SecretlistBean> secretlist) {
        this.secretlist = secretlist;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class SecretlistBean {

        /**
         * Being an int, an unset id reads back as 0, which cannot be told apart from a real id of
         * 0.
         */
        private int secretid;
        private String sketch;
        private String title;

        public int getSecretid() {
            return secretid;
        }

        public String getSketch() {
            return sketch;
        }

        public String getTitle() {
            return title;
        }

        public void setSecretid(int secretid) {
            this.secretid = secretid;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
