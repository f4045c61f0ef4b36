/*
 * Holds one response about a book: status strings (result, error, errorcode, sessionid), book
 * details such as title, description, grade name and sell price, and an ArrayList of content
 * entries. Each entry is a nested BookcontentlistBean that Android can write to and rebuild from a
 * Parcel, so entries can be put into an Intent or Bundle; the outer class has no Parcel support.
 * Nothing is validated: unset reference fields stay null and unset numbers stay 0.
 */
package com.sk.ygtx.teacher_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @Description: 题丛内容信息
 */
public class FamousCourseInfoNewEntity {

    private String result;
    private String error;
    private String bookdescript;
    private String bookid;
    private String sessionid;
    private String booktitle;
    /**
     * Stored as a float, but the setter below accepts only an int.
     */
    private float sellprice;
    private String gradename;
    private String errorcode;
    private String sketch;
    /**
     * Stays null until set; the getter hands out this same list instance, so changes a caller
     * makes to it change this object too.
     */
    private ArrayList<BookcontentlistBean> bookcontentlist;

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

    public String getBookdescript() {
        return bookdescript;
    }

    public void setBookdescript(String bookdescript) {
        this.bookdescript = bookdescript;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getBooktitle() {
        return booktitle;
    }

    public void setBooktitle(String booktitle) {
        this.booktitle = booktitle;
    }

    public float getSellprice() {
        return sellprice;
    }

    /**
     * The int argument is widened into the float field, so setSellprice(12) stores 12.0f; a value
     * with a fraction cannot come in through this setter.
     */
    public void setSellprice(int sellprice) {
        this.sellprice = sellprice;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public ArrayList<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    public void setBookcontentlist(ArrayList<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
    }

    /**
     * One content entry. Its only declared constructor takes a Parcel, so the field order shared
     * by that constructor and writeToParcel is what keeps an entry intact across a parcel round
     * trip.
     */
    public static class BookcontentlistBean implements Parcelable {

        private String existfilm;
        private String level;
        private String isparent;
        private String paystatus;
        /**
         * The only int field; writeInt and readInt carry it, so it cannot be null and reads back
         * as 0 if it was never set.
         */
        private int bookcontentid;
        private String title;
        private String indexStr;

        /**
         * Reads fields in exactly the order writeToParcel writes them (existfilm, level, isparent,
         * paystatus, bookcontentid, title, indexStr); changing one order without the other shifts
         * every later value into the wrong field.
         */
        protected BookcontentlistBean(Parcel in) {
            existfilm = in.readString();
            level = in.readString();
            isparent = in.readString();
            paystatus = in.readString();
            bookcontentid = in.readInt();
            title = in.readString();
            indexStr = in.readString();
        }

        /**
         * Android's Parcelable contract needs this public static CREATOR to rebuild entries;
         * createFromParcel hands the parcel to the constructor above.
         */
        public static final Creator<BookcontentlistBean> CREATOR = new Creator<BookcontentlistBean>() {
            @Override
            public BookcontentlistBean createFromParcel(Parcel in) {
                return new BookcontentlistBean(in);
            }

            @Override
            public BookcontentlistBean[] newArray(int size) {
                // Returns an array of the given size with every slot null; the framework fills it.
                return new BookcontentlistBean[size];
            }
        };

        public String getIsparent() {
            return isparent;
        }

        public void setIsparent(String isparent) {
            this.isparent = isparent;
        }

        public int getBookcontentid() {
            return bookcontentid;
        }

        public void setBookcontentid(int bookcontentid) {
            this.bookcontentid = bookcontentid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExistfilm() {
            return existfilm;
        }

        public void setExistfilm(String existfilm) {
            this.existfilm = existfilm;
        }

        public String getIndexStr() {
            return indexStr;
        }

        public void setIndexStr(String indexStr) {
            this.indexStr = indexStr;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the entry holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must stay in step with the read order in the Parcel constructor.
            dest.writeString(existfilm);
            dest.writeString(level);
            dest.writeString(isparent);
            dest.writeString(paystatus);
            dest.writeInt(bookcontentid);
            dest.writeString(title);
            dest.writeString(indexStr);
        }
    }
}
