/*
 * Holds a list of question summaries alongside result, sessionid, error and errorcode strings. The
 * outer object only stores and returns the list reference, so the list is null until
 * setQuestionlist runs and edits made through getQuestionlist change this entity. Each summary is
 * a flat record of strings plus a float amount and an int id, with no nested objects.
 */
package com.sk.ygtx.question.bean;

import java.util.List;

/**
 * 问题列表实体类
 */
public class QuestionListEntity {

    private String result;
    private String sessionid;
    private String error;
    private String errorcode;
    /**
     * A null list and an empty list are distinct states here, so callers looping over
     * getQuestionlist() must check for null.
     */
    private List<QuestionlistBean> questionlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<QuestionlistBean> getQuestionlist() {
        return questionlist;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setQuestionlist(List<QuestionlistBean> questionlist) {
        this.questionlist = questionlist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Carries display names such as gradename and subjectname rather than numeric grade or subject
     * ids, so filtering by id is not possible from this record alone.
     */
    public static class QuestionlistBean {

        /**
         * createdate and enddate are text, so sorting by them compares strings, which matches time
         * order only for fixed-width, zero-padded text ordered from the largest unit down.
         */
        private String createdate;
        private String descript;
        private String enddate;
        /**
         * money reads 0.0f when never set, so a zero amount and a missing one look the same.
         */
        private float money;
        private String title;
        private String username;
        private String subjectname;
        private String userphoto;
        private String gradename;
        /**
         * timename is a separate string; no code here derives it from createdate or enddate.
         */
        private String timename;
        private String replystatus;
        /**
         * questionid is a primitive int, so 0 cannot be told apart from an id that was never set.
         */
        private int questionid;

        public String getCreatedate() {
            return createdate;
        }

        public String getDescript() {
            return descript;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getGradename() {
            return gradename;
        }

        public float getMoney() {
            return money;
        }

        public int getQuestionid() {
            return questionid;
        }

        public String getReplystatus() {
            return replystatus;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getTimename() {
            return timename;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public void setReplystatus(String replystatus) {
            this.replystatus = replystatus;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public void setTimename(String timename) {
            this.timename = timename;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }
    }
}
