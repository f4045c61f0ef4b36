/*
 * Holds the parsed reply that supplies the filters for the mall book search. It has four lists of
 * subject, grade, product type and edition choices, and each entry pairs an id with a display
 * title. Gson fills the fields by name; the nested beans also have setters, which the outer reply
 * lacks.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer with the filter lists of the mall book search.
 */
public class MallBooksScreenEntity {
    private String result;
    private String error;
    /**
     * Any of the four lists stays null when the reply leaves it out.
     */
    private List<SubjectlistBean> subjectlist;
    private List<GradelistBean> gradelist;
    private List<ProducttypelistBean> producttypelist;
    private List<EditionlistBean> editionlist;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return subjectlist;
    }

    public List<GradelistBean> getGradelist() {
        return gradelist;
    }

    public List<ProducttypelistBean> getProducttypelist() {
        return producttypelist;
    }

    public List<EditionlistBean> getEditionlist() {
        return editionlist;
    }

    /**
     * One subject filter.
     */
    public static class SubjectlistBean {
        /**
         * The id is a string here, unlike the int proid of the books list.
         */
        private String subjectid;
        private String title;

        public String getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One grade filter.
     */
    public static class GradelistBean {
        /**
         * The grade id is kept as the string the reply sends.
         */
        private String gradeid;
        private String title;

        public String getGradeid() {
            return gradeid;
        }

        public void setGradeid(String gradeid) {
            this.gradeid = gradeid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One product type filter.
     */
    public static class ProducttypelistBean {
        /**
         * The title is the text the filter shows; the id is the value the choice stands for.
         */
        private String typeid;
        private String title;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One edition filter.
     */
    public static class EditionlistBean {
        /**
         * Like the other filters, an id paired with the title the filter shows.
         */
        private String editionid;
        private String title;

        public String getEditionid() {
            return editionid;
        }

        public void setEditionid(String editionid) {
            this.editionid = editionid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
