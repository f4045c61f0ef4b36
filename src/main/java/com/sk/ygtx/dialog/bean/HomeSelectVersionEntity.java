/*
 * Holds a record made of four status strings, six more string fields and six lists of nested
 * beans, with one getter and setter per field and no other logic. Three lists hold
 * VersionSXListBean entries (a string id and a name) and three hold AreaSXlistBean entries (an int
 * id and a name). The version adapter in this document reads only vid and vname from the version
 * entries and matches vid against its selected id.
 */
package com.sk.ygtx.dialog.bean;

import java.util.List;

public class HomeSelectVersionEntity {

    /**
     * No field has an initializer, so every string and list reads as null until it is set.
     */
    private String result;
    private String errorcode;
    private String error;
    private String sessionid;
    private String areayw;
    private String areasx;
    private String areayy;
    private String versionyw;
    private String versionsx;
    private String versionyy;
    /**
     * Each list getter returns the stored reference itself, so changes made through it show up in
     * this object.
     */
    private List<VersionSXListBean> versionSXList;
    /**
     * All three area lists share AreaSXlistBean and all three version lists share
     * VersionSXListBean, so one row type serves each group of three.
     */
    private List<AreaSXlistBean> areaYWlist;
    private List<AreaSXlistBean> areaSXlist;
    private List<AreaSXlistBean> areaYYlist;
    private List<VersionSXListBean> versionYWList;
    private List<VersionSXListBean> versionYYList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getAreayw() {
        return areayw;
    }

    public void setAreayw(String areayw) {
        this.areayw = areayw;
    }

    public String getAreasx() {
        return areasx;
    }

    public void setAreasx(String areasx) {
        this.areasx = areasx;
    }

    public String getAreayy() {
        return areayy;
    }

    public void setAreayy(String areayy) {
        this.areayy = areayy;
    }

    public String getVersionyw() {
        return versionyw;
    }

    public void setVersionyw(String versionyw) {
        this.versionyw = versionyw;
    }

    public String getVersionsx() {
        return versionsx;
    }

    public void setVersionsx(String versionsx) {
        this.versionsx = versionsx;
    }

    public String getVersionyy() {
        return versionyy;
    }

    public void setVersionyy(String versionyy) {
        this.versionyy = versionyy;
    }

    public List<VersionSXListBean> getVersionSXList() {
        return versionSXList;
    }

    public void setVersionSXList(List<VersionSXListBean> versionSXList) {
        this.versionSXList = versionSXList;
    }

    public List<AreaSXlistBean> getAreaYWlist() {
        return areaYWlist;
    }

    public void setAreaYWlist(List<AreaSXlistBean> areaYWlist) {
        this.areaYWlist = areaYWlist;
    }

    public List<AreaSXlistBean> getAreaSXlist() {
        return areaSXlist;
    }

    public void setAreaSXlist(List<AreaSXlistBean> areaSXlist) {
        this.areaSXlist = areaSXlist;
    }

    public List<AreaSXlistBean> getAreaYYlist() {
        return areaYYlist;
    }

    public void setAreaYYlist(List<AreaSXlistBean> areaYYlist) {
        this.areaYYlist = areaYYlist;
    }

    public List<VersionSXListBean> getVersionYWList() {
        return versionYWList;
    }

    public void setVersionYWList(List<VersionSXListBean> versionYWList) {
        this.versionYWList = versionYWList;
    }

    public List<VersionSXListBean> getVersionYYList() {
        return versionYYList;
    }

    public void setVersionYYList(List<VersionSXListBean> versionYYList) {
        this.versionYYList = versionYYList;
    }

    /**
     * Element of the three version lists: vid is a string id and vname is the text the version
     * adapter displays.
     */
    public static class VersionSXListBean {

        /**
         * Matched by String.equals against the selected id, so the text must match exactly; for
         * example "03" does not match "3".
         */
        private String vid;
        private String vname;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }
    }

    /**
     * Element of the three area lists; unlike vid, areaid is an int, so it reads as 0 when unset.
     */
    public static class AreaSXlistBean {

        private int areaid;
        private String areaname;

        public int getAreaid() {
            return areaid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }
    }
}
