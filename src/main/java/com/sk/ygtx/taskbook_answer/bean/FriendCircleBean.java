/*
 * Holds one posted question with its poster, time text, book and question ids, title and result
 * string, plus the pictures attached to it and the answers given to it. Each answer carries its
 * own poster, text, id and picture list, so the data forms a three-level tree: question, answers,
 * then answer pictures. All state sits in plain fields that setters fill and getters read, with no
 * checks or defaults beyond Java's own.
 */
package com.sk.ygtx.taskbook_answer.bean;

import java.util.List;

public class FriendCircleBean {

    private String username;
    private String photo;
    /**
     * Kept as a String, so no date parsing or validation happens here.
     */
    private String time;
    /**
     * The numeric ids default to 0 when never set, so here 0 cannot be told apart from a missing
     * value.
     */
    private int bookid;
    private int questionid;
    private String title;
    private String result;
    /**
     * Both lists stay null until they are set, and the getters return the stored list itself, so
     * changing a getter's result changes this bean.
     */
    private List<PixlistEntity> pixlist;
    private List<AnslistEntity> anslist;

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTime() {
        return time;
    }

    public int getBookid() {
        return bookid;
    }

    public int getQuestionid() {
        return questionid;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }

    public List<PixlistEntity> getPixlist() {
        return pixlist;
    }

    public List<AnslistEntity> getAnslist() {
        return anslist;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPixlist(List<PixlistEntity> pixlist) {
        this.pixlist = pixlist;
    }

    public void setAnslist(List<AnslistEntity> anslist) {
        this.anslist = anslist;
    }

    /**
     * This is an inner (non-static) class, so each instance belongs to an enclosing
     * FriendCircleBean and cannot be created with a plain new outside one.
     */
    public class PixlistEntity {

        private String pixtype;
        private String pixpath;

        public String getPixtype() {
            return pixtype;
        }

        public String getPixpath() {
            return pixpath;
        }

        public void setPixtype(String pixtype) {
            this.pixtype = pixtype;
        }

        public void setPixpath(String pixpath) {
            this.pixpath = pixpath;
        }
    }

    public class AnslistEntity {

        private String username;
        private String anstitle;
        /**
         * del is a String, not a flag, and this class gives its value no meaning.
         */
        private String del;
        private int ansid;
        private List<AnspixlistEntity> anspixlist;

        public String getUsername() {
            return username;
        }

        public String getAnstitle() {
            return anstitle;
        }

        public String getDel() {
            return del;
        }

        public int getAnsid() {
            return ansid;
        }

        public List<AnspixlistEntity> getAnspixlist() {
            return anspixlist;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAnstitle(String anstitle) {
            this.anstitle = anstitle;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public void setAnsid(int ansid) {
            this.ansid = ansid;
        }

        public void setAnspixlist(List<AnspixlistEntity> anspixlist) {
            this.anspixlist = anspixlist;
        }

        /**
         * It has the same two fields as PixlistEntity but sits one level deeper, so an instance
         * needs an enclosing AnslistEntity, which in turn needs a FriendCircleBean.
         */
        public class AnspixlistEntity {

            private String pixtype;
            private String pixpath;

            public String getPixtype() {
                return pixtype;
            }

            public String getPixpath() {
                return pixpath;
            }

            public void setPixtype(String pixtype) {
                this.pixtype = pixtype;
            }

            public void setPixpath(String pixpath) {
                this.pixpath = pixpath;
            }
        }
    }
}
