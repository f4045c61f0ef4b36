/*
 * Collects everything about one question into a single holder: a QuestionBean, an AnswerBean,
 * several flag and link strings, an int orderid and type, and four lists of media records. Image
 * records pair filepath with thumbpath, and audio records pair mp3path with timelength, each shape
 * appearing as two separate types. All nested types are static, so each can be built alone and
 * then attached through the outer setters. Nothing here ties fields together; for example answer
 * may be null whatever isAnswer holds.
 */
package com.sk.ygtx.question.bean;

import java.util.List;

/**
 * 获取问题详细信息实体类
 */
public class QuestionDetailsEntity {

    private String result;
    private String sessionid;
    /**
     * question and answer are object references left null until their setters run, so
     * getQuestion() and getAnswer() may return null.
     */
    private QuestionBean question;
    private AnswerBean answer;
    /**
     * isAnswer, isend, iscomplaint, isanswerteacher and alreadybuy are strings, not booleans, so
     * checks must compare text with equals, and null is a possible third state.
     */
    private String isAnswer;
    private String infourl;
    private String isend;
    /**
     * orderid and type are primitive ints that read 0 when never set, so 0 is indistinguishable
     * from an absent value.
     */
    private int orderid;
    private int type;
    /**
     * The four lists stay null until set, and each getter returns the same list object it was
     * given, so modifying a returned list changes this entity.
     */
    private List<ImagelistBean> imagelist;
    private List<ImageanswerfilelistBean> imageanswerfilelist;
    private List<AudiolistBean> audiolist;
    /**
     * Holds the same shape of record as audiolist, a path and a length, but as a separate type and
     * list, so each must be read on its own.
     */
    private List<AudioanswerailelistBean> audioanswerailelist;
    private String iscomplaint;
    private String isanswerteacher;
    private String alreadybuy;

    public String getAlreadybuy() {
        return alreadybuy;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public List<AudioanswerailelistBean> getAudioanswerailelist() {
        return audioanswerailelist;
    }

    public List<AudiolistBean> getAudiolist() {
        return audiolist;
    }

    public List<ImageanswerfilelistBean> getImageanswerfilelist() {
        return imageanswerfilelist;
    }

    public List<ImagelistBean> getImagelist() {
        return imagelist;
    }

    public String getInfourl() {
        return infourl;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public String getIsanswerteacher() {
        return isanswerteacher;
    }

    public String getIscomplaint() {
        return iscomplaint;
    }

    public String getIsend() {
        return isend;
    }

    public int getOrderid() {
        return orderid;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getType() {
        return type;
    }

    public void setAlreadybuy(String alreadybuy) {
        this.alreadybuy = alreadybuy;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setAudioanswerailelist(List<AudioanswerailelistBean> audioanswerailelist) {
        this.audioanswerailelist = audioanswerailelist;
    }

    public void setAudiolist(List<AudiolistBean> audiolist) {
        this.audiolist = audiolist;
    }

    public void setImageanswerfilelist(List<ImageanswerfilelistBean> imageanswerfilelist) {
        this.imageanswerfilelist = imageanswerfilelist;
    }

    public void setImagelist(List<ImagelistBean> imagelist) {
        this.imagelist = imagelist;
    }

    public void setInfourl(String infourl) {
        this.infourl = infourl;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsanswerteacher(String isanswerteacher) {
        this.isanswerteacher = isanswerteacher;
    }

    public void setIscomplaint(String iscomplaint) {
        this.iscomplaint = iscomplaint;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shares most fields with QuestionListEntity.QuestionlistBean but adds subjectid, gradeid and
     * status and lacks gradename and timename, so values cannot be copied between the two field
     * for field.
     */
    public static class QuestionBean {

        private String title;
        private String descript;
        /**
         * createdate and enddate are text, so any ordering or comparison depends on the supplied
         * format; nothing here parses them.
         */
        private String createdate;
        private String enddate;
        private int subjectid;
        private int gradeid;
        /**
         * money is a float, so 19.9f is held as about 19.8999996, and 19.9f == 19.9 is false
         * because the literal on the right is a double.
         */
        private float money;
        /**
         * status and replystatus are free strings with no allowed values defined here.
         */
        private String status;
        private String username;
        private String subjectname;
        private String userphoto;
        private String replystatus;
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

        public int getGradeid() {
            return gradeid;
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

        public String getStatus() {
            return status;
        }

        public int getSubjectid() {
            return subjectid;
        }

        public String getSubjectname() {
            return subjectname;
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

        public void setGradeid(int gradeid) {
            this.gradeid = gradeid;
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

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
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

    /**
     * ImagelistBean and ImageanswerfilelistBean have identical fields but are distinct types, so a
     * list of one cannot be passed to the other's setter without copying each entry.
     */
    public static class ImagelistBean {

        /**
         * filepath and thumbpath are set independently, so either may be null without the other.
         */
        private String filepath;
        private String thumbpath;

        public String getFilepath() {
            return filepath;
        }

        public String getThumbpath() {
            return thumbpath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setThumbpath(String thumbpath) {
            this.thumbpath = thumbpath;
        }
    }

    /**
     * Holds three strings and no question id, so its link to a question comes only from being
     * stored in the same QuestionDetailsEntity.
     */
    public static class AnswerBean {

        /**
         * The field and its accessors getCountent and setCountent share this exact spelling, so
         * any code matching properties by name must use it as written.
         */
        private String countent;
        private String username;
        private String userphoto;

        public String getCountent() {
            return countent;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setCountent(String countent) {
            this.countent = countent;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }
    }

    public static class ImageanswerfilelistBean {

        private String filepath;
        private String thumbpath;

        public String getFilepath() {
            return filepath;
        }

        public String getThumbpath() {
            return thumbpath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setThumbpath(String thumbpath) {
            this.thumbpath = thumbpath;
        }
    }

    public static class AudiolistBean {

        private String mp3path;
        /**
         * timelength is an int with no unit defined here and reads 0 when never set.
         */
        private int timelength;

        public String getMp3path() {
            return mp3path;
        }

        public int getTimelength() {
            return timelength;
        }

        public void setMp3path(String mp3path) {
            this.mp3path = mp3path;
        }

        public void setTimelength(int timelength) {
            this.timelength = timelength;
        }
    }

    /**
     * Same two fields as AudiolistBean but a separate type, so entries cannot move between
     * audiolist and audioanswerailelist without copying.
     */
    public static class AudioanswerailelistBean {

        private String mp3path;
        private int timelength;

        public String getMp3path() {
            return mp3path;
        }

        public int getTimelength() {
            return timelength;
        }

        public void setMp3path(String mp3path) {
            this.mp3path = mp3path;
        }

        public void setTimelength(int timelength) {
            this.timelength = timelength;
        }
    }
}
