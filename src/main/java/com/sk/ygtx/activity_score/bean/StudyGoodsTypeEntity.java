/*
 * Holds the shared status strings and a list of TypearrayBean pairs, each an int typeid and a
 * String name. All methods are plain accessors. The list is stored and returned by reference, and
 * nothing enforces any order or unique typeid values.
 */
package com.sk.ygtx.activity_score.bean;

import java.util.List;

public class StudyGoodsTypeEntity {


    private String result;
    private String error;
    private String errorcode;
    private String sessionid;

    /**
     * Null until setTypearray is called, so getTypearray can return null.
     */
    private List<TypearrayBean> typearray;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<TypearrayBean> getTypearray() {
        return typearray;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTypearray(List<TypearrayBean> typearray) {
        this.typearray = typearray;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its typeid defaults to 0 and
     * its name to null.
     */
    public static class TypearrayBean {
        private int typeid;
        private String name;

        public String getName() {
            return name;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }
    }
}
