/*
 * Holds one list answer for video lesson books: result and error strings plus a book list. Each
 * book carries ids, display names, a cover path and counts, and no setters are declared.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with one page of video lesson books.
 */
public class AnswerVideoListEntity {
    private String result;
    private String error;
    /**
     * May be null. AnswerVideoBookListAdapter.addData accepts a null list and adds nothing.
     */
    private List<JtwklistBean> jtwklist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<JtwklistBean> getJtwklist() {
        return jtwklist;
    }

    /**
     * One video lesson book.
     */
    public static class JtwklistBean {
        /**
         * The list adapter sets this as the row tag and hands it to OnBookClickListener when the
         * row is tapped.
         */
        private int bookid;
        private String title;
        private String typename;
        private String subjectname;
        private String versionname;
        private String gradename;
        private String part;
        private String areaname;
        /**
         * The list adapter passes this through UrlUtil.withBaseUrl before Glide loads the cover.
         */
        private String sketch;
        /**
         * The counts are ints, and the list adapter turns filmnum and studynum into text with
         * "%s".
         */
        private int filmnum;
        private int studynum;
        private int contentnum;

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getGradename() {
            return gradename;
        }

        public String getPart() {
            return part;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getSketch() {
            return sketch;
        }

        public int getFilmnum() {
            return filmnum;
        }

        public int getStudynum() {
            return studynum;
        }

        public int getContentnum() {
            return contentnum;
        }
    }
}
