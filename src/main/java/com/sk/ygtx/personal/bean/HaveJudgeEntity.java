/*
 * Holds a reply listing graded uploads, together with result and session id. Each entry has an id,
 * a returned image path, counts of wrong and right items, the original image path and an upload
 * date. Paths and dates are kept as strings, and the two counts are ints.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class HaveJudgeEntity {

    /**
     * result : ok
     * sessionid : 用户的登陆唯一验证标志
     * pptlist : [{"mathid":"批改的ID","answerpath":"批改返回图地址","errornum":"批改的错误题目数","rightnum":"批改的正确题目数","originpath":"原图地址","createdate":"上传时间"}]
     */

    private String result;
    private String sessionid;
    /**
     * Null until set, and nothing here supplies an empty list.
     */
    private List<PptlistBean> pptlist;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<PptlistBean> getPptlist() {
        return pptlist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setPptlist(List<PptlistBean> pptlist) {
        this.pptlist = pptlist;
    }

    /**
     * Static nested, so entries can be created without an outer HaveJudgeEntity.
     */
    public static class PptlistBean {
        /**
         * mathid : 批改的ID
         * answerpath : 批改返回图地址
         * errornum : 批改的错误题目数
         * rightnum : 批改的正确题目数
         * originpath : 原图地址
         * createdate : 上传时间
         */

        private String mathid;
        private String answerpath;
        /**
         * Ints default to 0, so an entry without counts reads as zero wrong and zero right. Worked
         * example: errornum 2 plus rightnum 8 gives 10.
         */
        private int errornum;
        private int rightnum;
        private String originpath;
        /**
         * Kept as text, with no date parsing done here.
         */
        private String createdate;

        public String getMathid() {
            return mathid;
        }

        public String getAnswerpath() {
            return answerpath;
        }

        public int getErrornum() {
            return errornum;
        }

        public int getRightnum() {
            return rightnum;
        }

        public String getOriginpath() {
            return originpath;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setMathid(String mathid) {
            this.mathid = mathid;
        }

        public void setAnswerpath(String answerpath) {
            this.answerpath = answerpath;
        }

        public void setErrornum(int errornum) {
            this.errornum = errornum;
        }

        public void setRightnum(int rightnum) {
            this.rightnum = rightnum;
        }

        public void setOriginpath(String originpath) {
            this.originpath = originpath;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
