/*
 * Plain data holder for a batch of comments with summary counts: the four status strings, four int
 * totals and a list of CommentlistBean records. VideoEvaluateAdapter reads photo, username,
 * createdate, content and score from each record to fill a row; it does not read the reply fields.
 */
package com.sk.ygtx.play.bean;

import java.util.List;

public class VideoEvaluateEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * The four totals are ints that read 0 when unset, and nothing here checks that goodnum,
     * mediumnum and poornum add up to evaluationnum.
     */
    private int evaluationnum;
    private int goodnum;
    private int mediumnum;
    private int poornum;

    /**
     * Null until setCommentlist runs; VideoEvaluateAdapter's constructor turns a null list into an
     * empty one, while appendItems simply ignores a null collection.
     */
    private List<CommentlistBean> commentlist;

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

    public int getEvaluationnum() {
        return evaluationnum;
    }

    public void setEvaluationnum(int evaluationnum) {
        this.evaluationnum = evaluationnum;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getMediumnum() {
        return mediumnum;
    }

    public void setMediumnum(int mediumnum) {
        this.mediumnum = mediumnum;
    }

    public int getPoornum() {
        return poornum;
    }

    public void setPoornum(int poornum) {
        this.poornum = poornum;
    }

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(List<CommentlistBean> commentlist) {
        this.commentlist = commentlist;
    }

    /**
     * Static nested class used as VideoEvaluateAdapter's row item type; every field is set
     * independently and may be null, except the int score.
     */
    public static class CommentlistBean {
        /**
         * An empty or null photo makes VideoEvaluateAdapter show its default avatar instead of
         * loading an image.
         */
        private String photo;
        private String content;
        private String createdate;
        /**
         * VideoEvaluateAdapter draws stars only for scores 1 to 5; any other value, including the
         * default 0, leaves the row's star images unchanged.
         */
        private int score;
        private String replycontent;
        private String replydate;
        private String username;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public String getReplydate() {
            return replydate;
        }

        public void setReplydate(String replydate) {
            this.replydate = replydate;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
