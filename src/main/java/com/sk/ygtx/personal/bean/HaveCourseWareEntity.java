/*
 * Holds a reply listing course-ware items, each with book id, title, page count, download total
 * and cover path, together with result and session id. This reply has no error or error code
 * fields. Every item field is a String, including the two counts.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class HaveCourseWareEntity {

    private String result;
    private String sessionid;
    /**
     * bookid : 课件id
     * title : 课件标题
     * countsPptNum : 课件的PPT张数
     * sumDownload : 累计下载次数
     * coverpath : 课件封面图地址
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
     * Static nested. countsPptNum and sumDownload are text, so arithmetic needs parsing first; for
     * example, Integer.parseInt("12") gives 12, while a non-numeric value throws
     * NumberFormatException.
     */
    public static class PptlistBean {
        private String bookid;
        private String title;
        private String countsPptNum;
        private String sumDownload;
        private String coverpath;

        public String getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getCountsPptNum() {
            return countsPptNum;
        }

        public String getSumDownload() {
            return sumDownload;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCountsPptNum(String countsPptNum) {
            this.countsPptNum = countsPptNum;
        }

        public void setSumDownload(String sumDownload) {
            this.sumDownload = sumDownload;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }
    }
}
