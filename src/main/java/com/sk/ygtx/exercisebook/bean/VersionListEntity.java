/*
 * Holds an answer's textbook version list with its result and error strings. Each version pairs a
 * versionid with a display name, and both have setters.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with the list of textbook versions.
 */
public class VersionListEntity {
    private String result;
    private String error;
    private List<VersionlistBean> versionlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<VersionlistBean> getVersionlist() {
        return versionlist;
    }

    /**
     * One textbook version.
     */
    public static class VersionlistBean {
        /**
         * A String id, matching gradeid and differing from the int subjectid.
         */
        private String versionid;
        private String versionname;

        public String getVersionid() {
            return versionid;
        }

        public void setVersionid(String versionid) {
            this.versionid = versionid;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }
    }
}
