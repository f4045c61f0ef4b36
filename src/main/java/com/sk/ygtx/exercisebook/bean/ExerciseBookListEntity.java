/*
 * Holds one page of exercise books from a list answer, each with a numeric id, cover path, title
 * and version name, plus the answer's result and error strings.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with one page of exercise books.
 */
public class ExerciseBookListEntity {
    private String result;
    private String error;
    private List<BooklistBean> booklist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<BooklistBean> getBooklist() {
        return booklist;
    }

    /**
     * One book: id, cover, title and version name.
     */
    public static class BooklistBean {
        private int bookid;
        private String sketch;
        private String title;
        /**
         * Here version is a name string, not an id like the versionid in VersionListEntity.
         */
        private String version;

        public int getBookid() {
            return bookid;
        }

        public String getSketch() {
            return sketch;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }
    }
}
