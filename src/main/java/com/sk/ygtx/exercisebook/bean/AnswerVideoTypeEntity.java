/*
 * Carries a subject's book types, each a numeric id with a display name, alongside the answer's
 * result and error strings.
 */
package com.sk.ygtx.exercisebook.bean;

import java.util.List;

/**
 * Answer with the book types of a subject.
 */
public class AnswerVideoTypeEntity {
    private String result;
    private String error;
    private List<TypeListEntity> typeList;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<TypeListEntity> getTypeList() {
        return typeList;
    }

    /**
     * One book type.
     */
    public static class TypeListEntity {
        /**
         * Unlike most of the other beans in this document, a type also has setters, so a caller
         * can build or edit entries directly.
         */
        private int booktypeid;
        private String typename;

        public int getBooktypeid() {
            return booktypeid;
        }

        public void setBooktypeid(int booktypeid) {
            this.booktypeid = booktypeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
