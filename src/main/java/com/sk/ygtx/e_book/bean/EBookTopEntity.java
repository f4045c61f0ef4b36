/*
 * Gson target for the sample book filter reply. Besides the result, error and session id, it
 * carries a total book count and one list each of subjects, grades, areas, versions, types and
 * parts. Each entry pairs an id with a display name. Subject, grade, area and type ids are ints,
 * while version and part ids are strings.
 */
package com.sk.ygtx.e_book.bean;

import java.util.List;

/**
 * 电子样书筛选条件 (23000000)
 */
public class EBookTopEntity {

    /**
     * Gson fills each field by its name, so every name must equal its JSON key.
     */
    private String result;
    private String error;
    private String sessionid;
    /**
     * An int, so a reply without this key leaves 0.
     */
    private int pdfsize; // 样书总数
    /**
     * A list stays null when its key is absent from the reply, and is empty for an empty array.
     */
    private List<SubjectlistEntity> subjectlist;
    private List<GradelistEntity> gradelist;
    private List<ArealistEntity> arealist;
    private List<VersionlistEntity> versionlist;
    private List<TypelistEntity> typelist;
    private List<PartlistEntity> partlist;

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

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * The count comes from the reply as a separate number; it is not derived from the size of any
     * list here.
     */
    public int getPdfsize() {
        return pdfsize;
    }

    public void setPdfsize(int pdfsize) {
        this.pdfsize = pdfsize;
    }

    /**
     * Each list getter returns the field itself, so changes made through it change this entity.
     */
    public List<SubjectlistEntity> getSubjectlist() {
        return subjectlist;
    }

    public void setSubjectlist(List<SubjectlistEntity> subjectlist) {
        this.subjectlist = subjectlist;
    }

    public List<GradelistEntity> getGradelist() {
        return gradelist;
    }

    public void setGradelist(List<GradelistEntity> gradelist) {
        this.gradelist = gradelist;
    }

    public List<ArealistEntity> getArealist() {
        return arealist;
    }

    public void setArealist(List<ArealistEntity> arealist) {
        this.arealist = arealist;
    }

    public List<VersionlistEntity> getVersionlist() {
        return versionlist;
    }

    public void setVersionlist(List<VersionlistEntity> versionlist) {
        this.versionlist = versionlist;
    }

    public List<TypelistEntity> getTypelist() {
        return typelist;
    }

    public void setTypelist(List<TypelistEntity> typelist) {
        this.typelist = typelist;
    }

    public List<PartlistEntity> getPartlist() {
        return partlist;
    }

    public void setPartlist(List<PartlistEntity> partlist) {
        this.partlist = partlist;
    }

    /**
     * 科目
     */
    public static class SubjectlistEntity {
        /**
         * int id; a missing key leaves 0.
         */
        private int subjectid;
        private String subjectname;

        public int getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }
    }

    /**
     * 年级
     */
    public static class GradelistEntity {
        /**
         * Same shape as the subject entry: an int id and a name.
         */
        private int gradeid;
        private String gradename;

        public int getGradeid() {
            return gradeid;
        }

        public void setGradeid(int gradeid) {
            this.gradeid = gradeid;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }

    /**
     * 地区
     */
    public static class ArealistEntity {
        /**
         * Same shape again: an int id and a name.
         */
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

    /**
     * 版本
     */
    public static class VersionlistEntity {
        /**
         * String id, unlike the int ids of subjects, grades, areas and types, so a missing key
         * leaves null rather than 0.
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

    /**
     * 分类
     */
    public static class TypelistEntity {
        /**
         * int id like the subject, grade and area entries.
         */
        private int typeid;
        private String typename;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

    /**
     * 册别; the server names its keys versionid and versionname too.
     */
    public static class PartlistEntity {
        /**
         * Although shaped like VersionlistEntity, these entries are filled only from the partlist
         * array, so parts and versions stay in separate lists.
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
