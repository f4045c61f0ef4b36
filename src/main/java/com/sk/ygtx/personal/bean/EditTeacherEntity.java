/*
 * Holds a reply listing teaching entries, each with a grade name, a subject name and an int
 * teaching id, together with result, error, error code and session id. The outer class only stores
 * these values, and the nested entries are bound to an outer instance.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class EditTeacherEntity {

    /**
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * result : ok
     * sessionid : 用户的登陆唯一验证标志
     * teachinglist : [{"gradename":"年级名称","subjectname":"学科名称","teachingid":"教学id"},{"gradename":"年级","subjectname":"语文","teachingid":0},{"gradename":"年级","subjectname":"语文","teachingid":0}]
     */

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private List<TeachinglistBean> teachinglist;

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

    public List<TeachinglistBean> getTeachinglist() {
        return teachinglist;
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

    public void setTeachinglist(List<TeachinglistBean> teachinglist) {
        this.teachinglist = teachinglist;
    }

    /**
     * Not static, so each TeachinglistBean keeps a reference to an enclosing EditTeacherEntity.
     * Creating one outside this class needs outer.new TeachinglistBean().
     */
    public class TeachinglistBean {
        private String gradename;
        private String subjectname;

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        /**
         * teachingid is an int, so an entry that never had it set reads as 0, which cannot be told
         * apart from a real id of 0.
         */
        public int getTeachingid() {
            return teachingid;
        }

        public void setTeachingid(int teachingid) {
            this.teachingid = teachingid;
        }

        /**
         * Declared after its accessors, and this placement has no effect on behaviour.
         */
        private int teachingid;
    }
}
