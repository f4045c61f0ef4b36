/*
 * Holds a reply listing audio items together with result and session id. Each AudiolistEntity
 * carries ten string fields: a book id, a title, two counts, a cover path, and grade, type,
 * version, area and part names. All values stay as text and pass straight through the accessors.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class HaveHearingEntity {
    /**
     * result : ok
     */

    private String result;
    private String sessionid;
    /**
     * Null until set, and no empty list is created here.
     */
    private List<AudiolistEntity> audiolist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public List<AudiolistEntity> getAudiolist() {
        return audiolist;
    }

    public void setAudiolist(List<AudiolistEntity> audiolist) {
        this.audiolist = audiolist;
    }

    /**
     * Inner, not static, so every AudiolistEntity keeps a reference to an enclosing
     * HaveHearingEntity and must be made with outer.new AudiolistEntity().
     */
    public class AudiolistEntity {
        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A String, so totals across items need parsing first; for example, "3" and "5" parse and
         * sum to 8, while joining the strings gives "35".
         */
        public String getAudioFileCount() {
            return audioFileCount;
        }

        public void setAudioFileCount(String audioFileCount) {
            this.audioFileCount = audioFileCount;
        }

        public String getWatchUseridsCount() {
            return watchUseridsCount;
        }

        public void setWatchUseridsCount(String watchUseridsCount) {
            this.watchUseridsCount = watchUseridsCount;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getPartname() {
            return partname;
        }

        public void setPartname(String partname) {
            this.partname = partname;
        }

        /**
         * Fields are declared after the accessors, and their order has no effect on behaviour.
         */
        private String bookid;
        private String title;
        private String audioFileCount;
        private String watchUseridsCount;
        private String coverpath;
        private String gradename;
        private String typename;
        private String versionname;
        private String areaname;
        private String partname;
    }
}
