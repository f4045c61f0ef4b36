/*
 * Holds a result string, a session id and a list of types, each a numeric id with a name. It has
 * only plain getters and setters.
 */
package com.sk.ygtx.teacher_course.bean;

import java.util.List;

public class FamousCourseClassEntity {

    private String result;
    private String sessionid;
    /**
     * Null until setTypeList is called.
     */
    private List<TypeListBean> typeList;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    /**
     * A static nested class, so it is created without an outer instance; typeid defaults to 0 if
     * never set.
     */
    public static class TypeListBean {

        private int typeid;
        private String typename;

        public int getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
