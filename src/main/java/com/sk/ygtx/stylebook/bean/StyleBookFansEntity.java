/*
 * Holds a fans-campaign reply in plain fields, each with a getter and setter that do no checks or
 * copying. A field the reply leaves out stays null, or 0 for the int fields bookid and roletype.
 * The nested types group the campaign details, the earlier submission, the delivery and the role
 * choices. The subject list reuses StyleBookCountryEntity's subject type instead of defining its
 * own.
 */
package com.sk.ygtx.stylebook.bean;

import java.util.List;

/**
 * Reply describing a fans book-gift campaign: its details, the roles and subjects to choose from,
 * the user's earlier submission and the courier data once the book is sent, plus the shared status
 * and error fields.
 */
public class StyleBookFansEntity {

    private ReplayBean replay;
    private ZxinfoBean zxinfo;
    /**
     * result and status are both Strings. Callers compare them with equals, not as numbers;
     * StyleBooksResultListActivity, for example, checks a result against "0".
     */
    private String status;
    private CourierBean courier;
    private List<RoletypelistBean> roletypelist;
    /**
     * Its nested GradelistBean is the same item type that StyleBookFansGradeAdapter lists. A
     * fans-campaign subject can therefore feed that adapter directly.
     */
    private List<StyleBookCountryEntity.SubjectlistBean> subjectlist;
    private String error;
    private String errorcode;
    private String result;
    /**
     * The session id comes back inside the reply. Nothing in this class writes it anywhere else.
     */
    private String sessionid;

    /**
     * Getters return the stored object or list itself, so changes made through them change this
     * reply.
     */
    public CourierBean getCourier() {
        return courier;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public ReplayBean getReplay() {
        return replay;
    }

    public String getResult() {
        return result;
    }

    public List<RoletypelistBean> getRoletypelist() {
        return roletypelist;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getStatus() {
        return status;
    }

    public List<StyleBookCountryEntity.SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    public ZxinfoBean getZxinfo() {
        return zxinfo;
    }

    /**
     * Setters store the reference they are given. A list passed to setRoletypelist or
     * setSubjectlist stays shared with the caller.
     */
    public void setCourier(CourierBean courier) {
        this.courier = courier;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setReplay(ReplayBean replay) {
        this.replay = replay;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRoletypelist(List<RoletypelistBean> roletypelist) {
        this.roletypelist = roletypelist;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectlist(List<StyleBookCountryEntity.SubjectlistBean> subjectlist) {
        this.subjectlist = subjectlist;
    }

    public void setZxinfo(ZxinfoBean zxinfo) {
        this.zxinfo = zxinfo;
    }

    /**
     * The user's earlier submission: contact details and an address split into province, city and
     * county codes with their names.
     */
    public static class ReplayBean {

        /**
         * The contact fields are plain strings. This class checks neither the mobile number's
         * format nor that any field is present.
         */
        private String username;
        private String mobile;
        private String schoolname;
        private String address;
        /**
         * Each of province, city and county holds a code, and its matching ...name field holds the
         * display text. Setting one does not update the other, so both must be set together to
         * stay consistent.
         */
        private String province;
        private String provincename;
        private String city;
        private String cityname;
        private String county;
        private String countyname;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCityname() {
            return cityname;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyname() {
            return countyname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getProvincename() {
            return provincename;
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

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyname(String countyname) {
            this.countyname = countyname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Campaign details: title, description, cover image and the book given away.
     */
    public static class ZxinfoBean {

        private String title;
        private String desc;
        private String imgpath;
        private String bookname;
        /**
         * bookid is an int, so an absent value reads as 0 and cannot be told apart from an id of
         * 0.
         */
        private int bookid;

        public int getBookid() {
            return bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgpath() {
            return imgpath;
        }

        public String getTitle() {
            return title;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Delivery of the book: the courier's tracking number and its status.
     */
    public static class CourierBean {

        /**
         * StyleBookResultActivity reads an empty or null "courierNumber" extra as "not yet sent".
         * A courier number that reaches it must therefore be non-empty to show the sent state.
         */
        private String courierNumber;
        /**
         * This status is separate from the outer reply's status field. Setting one does not change
         * the other.
         */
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
     * One role the user can take part as (its id and name).
     */
    public static class RoletypelistBean {

        /**
         * roletype is an int id and rolename is its display text. A role missing its id reads as
         * 0.
         */
        private int roletype;
        private String rolename;

        public String getRolename() {
            return rolename;
        }

        public int getRoletype() {
            return roletype;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }
    }
}
