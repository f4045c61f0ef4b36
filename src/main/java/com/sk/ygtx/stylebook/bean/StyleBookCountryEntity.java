/*
 * Holds the parsed fields of one response. It has string status, error, error code, result and
 * session id fields, an image count, and four kinds of nested record. The nested records are: a
 * reply with contact details, address parts and two image paths; activity info with title,
 * description, image, QR code, contact, time strings and questionnaire id; a courier record with a
 * number and its own status; and a list of subjects, each carrying edition and grade option lists.
 * Every accessor only stores or returns a field, with no checks or conversion. Object fields stay
 * null until set, and int fields stay 0.
 */
package com.sk.ygtx.stylebook.bean;

import java.util.List;

public class StyleBookCountryEntity {

    /**
     * Null until set, so callers reading reply details must check it first.
     */
    private ReplayBean replay;
    private ZxinfoBean zxinfo;
    /**
     * Top-level status is a String, kept apart from CourierBean's own status.
     */
    private String status;
    private CourierBean courier;
    /**
     * 0 if never set, since it is a primitive int.
     */
    private int imgcount;
    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Null rather than an empty list until set, so iterating it needs a null check.
     */
    private List<SubjectlistBean> subjectlist;

    public CourierBean getCourier() {
        return courier;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getImgcount() {
        return imgcount;
    }

    public ReplayBean getReplay() {
        return replay;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes through it change this object's contents.
     */
    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    public ZxinfoBean getZxinfo() {
        return zxinfo;
    }

    public void setCourier(CourierBean courier) {
        this.courier = courier;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public void setReplay(ReplayBean replay) {
        this.replay = replay;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectlist(List<SubjectlistBean> subjectlist) {
        this.subjectlist = subjectlist;
    }

    public void setZxinfo(ZxinfoBean zxinfo) {
        this.zxinfo = zxinfo;
    }

    /**
     * One reply record: name, phone, school, address split into province, city, county and street,
     * two image paths and a numeric id.
     */
    public static class ReplayBean {

        private String username;
        private String mobile;
        private String schoolname;
        private String address;
        private String province;
        private String city;
        private String county;
        /**
         * Two image paths are kept as separate fields numbered 0 and 1 rather than in a list.
         */
        private String imgpath0;
        private String imgpath1;
        /**
         * 0 when unset, which callers cannot tell apart from a real id of 0.
         */
        private int replayid;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getImgpath0() {
            return imgpath0;
        }

        public String getImgpath1() {
            return imgpath1;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public int getReplayid() {
            return replayid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setImgpath0(String imgpath0) {
            this.imgpath0 = imgpath0;
        }

        public void setImgpath1(String imgpath1) {
            this.imgpath1 = imgpath1;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReplayid(int replayid) {
            this.replayid = replayid;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Activity details: title, description, cover image, QR code, contact text, start and end
     * times, and the questionnaire id.
     */
    public static class ZxinfoBean {

        private String title;
        private String desc;
        private String imgpath;
        /**
         * Field and accessors use the capitalised name QRCode. Under JavaBeans naming, getQRCode
         * maps to a property named QRCode, not qRCode.
         */
        private String QRCode;
        /**
         * Both times are kept as unparsed Strings, and nothing checks that the start comes before
         * the end.
         */
        private String starttime;
        private String endtime;
        private String contact;
        /**
         * Primitive int, so 0 when the value was never set.
         */
        private int questionnaireid;

        public String getContact() {
            return contact;
        }

        public String getDesc() {
            return desc;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getQRCode() {
            return QRCode;
        }

        public int getQuestionnaireid() {
            return questionnaireid;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public void setQuestionnaireid(int questionnaireid) {
            this.questionnaireid = questionnaireid;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Delivery record with a tracking number and a status string. Both stay null until set.
     */
    public static class CourierBean {

        private String courierNumber;
        private String status;

        public String getCourierNumber() {
            return courierNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setCourierNumber(String courierNumber) {
            this.courierNumber = courierNumber;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One subject with its name, id, and the edition and grade options offered for it. Both lists
     * are null until set.
     */
    public static class SubjectlistBean {

        private String subjectname;
        private int subjectid;
        /**
         * Each subject carries its own edition list, so editions are not shared between subjects.
         */
        private List<EditionlistBean> editionlist;
        private List<GradelistBean> gradelist;

        public List<EditionlistBean> getEditionlist() {
            return editionlist;
        }

        public List<GradelistBean> getGradelist() {
            return gradelist;
        }

        public int getSubjectid() {
            return subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setEditionlist(List<EditionlistBean> editionlist) {
            this.editionlist = editionlist;
        }

        public void setGradelist(List<GradelistBean> gradelist) {
            this.gradelist = gradelist;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        /**
         * Pairs an edition id with its display name. The id is 0 when unset.
         */
        public static class EditionlistBean {

            private String editionname;
            private int editionid;

            public int getEditionid() {
                return editionid;
            }

            public String getEditionname() {
                return editionname;
            }

            public void setEditionid(int editionid) {
                this.editionid = editionid;
            }

            public void setEditionname(String editionname) {
                this.editionname = editionname;
            }
        }

        /**
         * Pairs a grade id with its display name. The id is 0 when unset.
         */
        public static class GradelistBean {

            private String gradename;
            private int gradeid;

            public int getGradeid() {
                return gradeid;
            }

            public String getGradename() {
                return gradename;
            }

            public void setGradeid(int gradeid) {
                this.gradeid = gradeid;
            }

            public void setGradename(String gradename) {
                this.gradename = gradename;
            }
        }
    }
}
