/*
 * Holds a user profile reply: result, error, error code, session id, personal and school fields as
 * strings, and two lookup lists of grades and parts. It implements Cloneable and overrides clone
 * to hand out a copy. The copy is shallow, so both lists are shared between the original and the
 * copy. All other members are plain accessors.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class PersonalInformationAuthEntity implements Cloneable {
    private String result;//"ok
    private String error;//"如果有错误,为错误的文字说明
    private String errorcode;//"0"
    private String sessionid;
    private List<GradelistBean> gradelist;
    private List<PartlistBean> partlist;
    /**
     * Dates here stay as text in the forms noted, with no parsing or validation.
     */
    private String joinschooltime;//"yyyy-MM-dd"
    private String sex;//"1"
    private String usertype;//"1"
    private String descript;//"评语"
    private String photo;//"图片地址"
    private String birthday;//"1111-11-11"
    private String classname;//"班级名称"
    private String userid;//"数据库唯一id"
    private String gradename;//"年级名称"
    private String username;//"用户名"
    /**
     * Kept as a plain string with no conversion.
     */
    private String isrenzheng;
    /**
     * A String, while GradelistBean.gradeid is an int, so comparing them needs a conversion; for
     * example, Integer.parseInt("3") == 3.
     */
    private String gradeid;//"年级ID"

    /**
     * Relies on Object.clone, which copies each field reference. Strings are immutable, so sharing
     * them is harmless. gradelist and partlist are the same List objects in both copies, so adding
     * to one is visible through the other. Because the class implements Cloneable, Object.clone
     * does not throw here; if it did, this method would return null. The return type is Object, so
     * callers must cast.
     */
    @Override
    public Object clone() {
        PersonalInformationAuthEntity stu = null;
        try {
            stu = (PersonalInformationAuthEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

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

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public List<GradelistBean> getGradelist() {
        return gradelist;
    }

    public void setGradelist(List<GradelistBean> gradelist) {
        this.gradelist = gradelist;
    }

    public List<PartlistBean> getPartlist() {
        return partlist;
    }

    public void setPartlist(List<PartlistBean> partlist) {
        this.partlist = partlist;
    }



    public String getJoinschooltime() {
        return joinschooltime;
    }

    public void setJoinschooltime(String joinschooltime) {
        this.joinschooltime = joinschooltime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsrenzheng() {
        return isrenzheng;
    }

    public void setIsrenzheng(String isrenzheng) {
        this.isrenzheng = isrenzheng;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    /**
     * Static nested grade entry whose int gradeid defaults to 0 when never set.
     */
    public static class GradelistBean {
        public int getGradeid() {
            return gradeid;
        }

        public void setGradeid(int gradeid) {
            this.gradeid = gradeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private int gradeid;
        private String name;
    }

    /**
     * Static nested part entry whose partid is a String, unlike the int gradeid in GradelistBean.
     */
    public static class PartlistBean {
        private String partid;
        private String name;

        public String getPartid() {
            return partid;
        }

        public void setPartid(String partid) {
            this.partid = partid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
