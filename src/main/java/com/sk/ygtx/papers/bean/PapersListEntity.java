/*
 * Holds the reply to a paper-list request. It has the status fields error, errorcode, result and
 * session id, the filter values that describe the query (keywords, subject id, year and type id),
 * and the list of matching files. Each file entry carries an integer file id and text labels for
 * area, name, grade, part, subject and year. All accessors read or write their fields directly,
 * with no checks.
 */
package com.sk.ygtx.papers.bean;

import java.util.List;

/**
 * @desc: 获取试卷列表的 JavaBean
 */
public class PapersListEntity {

    private String error;
    private String errorcode;
    private String keywords;
    private String result;
    private String sessionid;
    /**
     * These filter ids are strings, while the subject and type entries in this package hold int
     * ids, so a value passed between them needs conversion: subject id 3 from SubjectlistBean
     * appears here as "3".
     */
    private String subjectid;
    private String theyear;
    private String typeid;
    /**
     * Null until set, so a caller iterating it must check first; an empty list means no file
     * matched.
     */
    private List<FilelistBean> filelist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * Returns the stored list itself, so changes through it show up in this object.
     */
    public List<FilelistBean> getFilelist() {
        return filelist;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getTheyear() {
        return theyear;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setFilelist(List<FilelistBean> filelist) {
        this.filelist = filelist;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setTheyear(String theyear) {
        this.theyear = theyear;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * One matching file. Only fileid is numeric; every other field is a display label.
     */
    public static class FilelistBean {

        private String area;
        /**
         * An int, so an unset id reads as 0; that is indistinguishable from a real id of 0.
         */
        private int fileid;
        private String filename;
        private String gradename;
        private String partname;
        private String subjectname;
        private String theyear;

        public String getArea() {
            return area;
        }

        public int getFileid() {
            return fileid;
        }

        public String getFilename() {
            return filename;
        }

        public String getGradename() {
            return gradename;
        }

        public String getPartname() {
            return partname;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getTheyear() {
            return theyear;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setFileid(int fileid) {
            this.fileid = fileid;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public void setPartname(String partname) {
            this.partname = partname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public void setTheyear(String theyear) {
            this.theyear = theyear;
        }
    }
}
