/*
 * Holds a response with a result string, a session id and a list of parts, each part being a
 * nested PartListBean with an id and a name, both kept as strings.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

//题丛分部实体
public class FamousCourseTermsEntity {

    private String result;
    private String sessionid;
    /**
     * Stays null until set; the getter returns the stored list itself, not a copy.
     */
    private List<PartListBean> partList;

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

    public List<PartListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public static class PartListBean {

        /**
         * Kept as text, so compare part ids with equals rather than ==.
         */
        private String partid;

        private String partname;

        public String getPartid() {
            return partid;
        }

        public void setPartid(String partid) {
            this.partid = partid;
        }

        public String getPartname() {
            return partname;
        }

        public void setPartname(String partname) {
            this.partname = partname;
        }
    }
}
