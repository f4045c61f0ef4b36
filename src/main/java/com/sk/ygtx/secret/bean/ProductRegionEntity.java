/*
 * Holds one response whose top-level fields include a secretid and a secretTypeid as Strings,
 * besides error, error code, result and session id. It also holds a list of areas, each with an
 * int areaid and a city name. Getters hand back exactly what the setters stored.
 */
package com.sk.ygtx.secret.bean;

import java.util.List;

public class ProductRegionEntity {

    /**
     * Null until setArealist runs, and the given list is kept by reference, not copied.
     */
    private List<ArealistBean> arealist;
    private String error;
    private String errorcode;
    private String result;
    /**
     * A String here, while the list entries of ProductClassifyEntity hold the same-named field as
     * an int, so matching the two needs a conversion.
     */
    private String secretTypeid;
    private String secretid;
    private String sessionid;

    public List<ArealistBean> getArealist() {
        return arealist;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSecretTypeid() {
        return secretTypeid;
    }

    public String getSecretid() {
        return secretid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setArealist(List<ArealistBean> arealist) {
        this.arealist = arealist;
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

    public void setSecretTypeid(String secretTypeid) {
        this.secretTypeid = secretTypeid;
    }

    public void setSecretid(String secretid) {
        this.secretid = secretid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public static class ArealistBean {
        /**
         * An int field, so it reads as 0 if it was never set.
         */
        private int areaid;
        private String cityname;

        public int getAreaid() {
            return areaid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }
}
