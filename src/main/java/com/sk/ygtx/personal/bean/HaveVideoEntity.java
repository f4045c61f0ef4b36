/*
 * Holds a reply listing video courses with the same shape as the course reply. Each item has int
 * bookid, contentid and filmcount and string sketch, title and type, and the top level carries
 * result, error, error code and session id. Values pass through unchecked.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class HaveVideoEntity {

    /**
     * courselist : [{"bookid":"课件id","contentid":"内容id","filmcount":"视频数量","sketch":"课件概述","title":"标题","type":"话题类型"}]
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * result : ok
     * sessionid : 用户的登陆唯一验证标志
     */

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Null until setCourselist runs, with no empty default.
     */
    private List<CourselistBean> courselist;

    public List<CourselistBean> getCourselist() {
        return courselist;
    }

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

    public void setCourselist(List<CourselistBean> courselist) {
        this.courselist = courselist;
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

    /**
     * Inner rather than static, so each CourselistBean is bound to an enclosing HaveVideoEntity
     * and is built with outer.new CourselistBean(). It is a separate type from
     * HaveCourseEntity.CourselistBean even though the fields match.
     */
    public class CourselistBean {
        /**
         * bookid : 课件id
         * contentid : 内容id
         * filmcount : 视频数量
         * sketch : 课件概述
         * title : 标题
         * type : 话题类型
         */

        private int bookid;
        private int contentid;
        private int filmcount;
        private String sketch;
        private String title;
        private String type;

        public int getBookid() {
            return bookid;
        }

        public int getContentid() {
            return contentid;
        }

        public int getFilmcount() {
            return filmcount;
        }

        public String getSketch() {
            return sketch;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public void setFilmcount(int filmcount) {
            this.filmcount = filmcount;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
