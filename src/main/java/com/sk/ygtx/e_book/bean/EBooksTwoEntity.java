/*
 * Gson target for the sample book category page. Beside the status fields and a parent name, it
 * carries four lists: types, tags, shelves and books. Shelves and books each carry typeid and
 * tagid fields named like the ids of the type and tag entries, so they can be matched to them.
 * Types and tags also carry an orderindex.
 */
package com.sk.ygtx.e_book.bean;

import java.util.List;

/**
 * 电子样书分类页 (24000000): shelves and books, grouped by type and tag.
 */
public class EBooksTwoEntity {

    private String result;
    private String error;
    private String sessionid;
    /**
     * A single text for the whole reply, not one per entry.
     */
    private String parentname;
    /**
     * Each of the four lists is null when its key is absent from the reply.
     */
    private List<TypearrayEntity> typearray;
    private List<TagarrayEntity> tagarray;
    private List<ShelfarrayEntity> shelfarray;
    private List<DetailarrayEntity> detailarray;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public List<TypearrayEntity> getTypearray() {
        return typearray;
    }

    public void setTypearray(List<TypearrayEntity> typearray) {
        this.typearray = typearray;
    }

    public List<TagarrayEntity> getTagarray() {
        return tagarray;
    }

    public void setTagarray(List<TagarrayEntity> tagarray) {
        this.tagarray = tagarray;
    }

    public List<ShelfarrayEntity> getShelfarray() {
        return shelfarray;
    }

    public void setShelfarray(List<ShelfarrayEntity> shelfarray) {
        this.shelfarray = shelfarray;
    }

    public List<DetailarrayEntity> getDetailarray() {
        return detailarray;
    }

    public void setDetailarray(List<DetailarrayEntity> detailarray) {
        this.detailarray = detailarray;
    }

    /**
     * A type; lists are sorted by orderindex.
     */
    public static class TypearrayEntity {
        private int typeid;
        private String typename;
        /**
         * Only stored here; this class does no sorting, so the list keeps the order of the JSON
         * array.
         */
        private int orderindex;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }
    }

    /**
     * A tag; lists are sorted by orderindex.
     */
    public static class TagarrayEntity {
        private int tagid;
        private String tagname;
        /**
         * As with types, ordering by this value is left to the code that reads the list.
         */
        private int orderindex;

        public int getTagid() {
            return tagid;
        }

        public void setTagid(int tagid) {
            this.tagid = tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }
    }

    /**
     * A shelf, opened as a child list.
     */
    public static class ShelfarrayEntity {
        private int shelfid;
        /**
         * typeid and tagid share their names with the ids of TypearrayEntity and TagarrayEntity,
         * and both default to 0 when missing.
         */
        private int typeid;
        private int tagid;
        /**
         * Kept as the raw string from the reply.
         */
        private String coverpath;

        public int getShelfid() {
            return shelfid;
        }

        public void setShelfid(int shelfid) {
            this.shelfid = shelfid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public int getTagid() {
            return tagid;
        }

        public void setTagid(int tagid) {
            this.tagid = tagid;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }
    }

    /**
     * A book.
     */
    public static class DetailarrayEntity {
        /**
         * int book id, the same kind of id as pdfbookid in EBooksEntity.
         */
        private int pdfbookid;
        private int typeid;
        /**
         * The same typeid and tagid pair as shelves, so books and shelves can be grouped by the
         * same keys.
         */
        private int tagid;
        private String bookname;
        private String coverpath;

        public int getPdfbookid() {
            return pdfbookid;
        }

        public void setPdfbookid(int pdfbookid) {
            this.pdfbookid = pdfbookid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public int getTagid() {
            return tagid;
        }

        public void setTagid(int tagid) {
            this.tagid = tagid;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getCoverpath() {
            return coverpath;
        }

        public void setCoverpath(String coverpath) {
            this.coverpath = coverpath;
        }
    }
}
