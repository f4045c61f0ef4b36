/*
 * Holds one book's details: ids, title, short and long text, grade name, sell price, error fields
 * and a list of content sections, each a parent title with child entries. The section and child
 * classes implement Parcelable, so they can be written to and read from an Android Parcel. Each
 * reads its fields back in exactly the order it wrote them. The outer class is a plain holder with
 * getters and setters.
 */
package com.sk.ygtx.teacher_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FamousCourseInfoEntity {

    private String result;
    private String sessionid;
    private String bookid;
    private String booktitle;
    private String sketch;
    private String bookdescript;
    private String gradename;
    /**
     * A float field, but setSellprice takes an int, so any value set through the setter is a whole
     * number widened to float; for example, 12 becomes 12.0.
     */
    private float sellprice;
    private String error;
    private String errorcode;
    /**
     * Declared as ArrayList rather than List in the field, getter and setter alike.
     */
    private ArrayList<BookcontentlistBean> bookcontentlist;

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getBookid() {
        return bookid;
    }

    public String getBooktitle() {
        return booktitle;
    }

    public String getSketch() {
        return sketch;
    }

    public String getBookdescript() {
        return bookdescript;
    }

    public String getGradename() {
        return gradename;
    }

    public float getSellprice() {
        return sellprice;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public ArrayList<BookcontentlistBean> getBookcontentlist() {
        return bookcontentlist;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setBooktitle(String booktitle) {
        this.booktitle = booktitle;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public void setBookdescript(String bookdescript) {
        this.bookdescript = bookdescript;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public void setSellprice(int sellprice) {
        this.sellprice = sellprice;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setBookcontentlist(ArrayList<BookcontentlistBean> bookcontentlist) {
        this.bookcontentlist = bookcontentlist;
    }

    /**
     * Its only constructor reads from a Parcel, so there is no no-argument constructor for
     * building one directly.
     */
    public static class BookcontentlistBean implements Parcelable {

        private String parenttitle;
        private List<ChildlistBean> childlist;

        public String getParenttitle() {
            return parenttitle;
        }

        public List<ChildlistBean> getChildlist() {
            return childlist;
        }

        public void setParenttitle(String parenttitle) {
            this.parenttitle = parenttitle;
        }

        public void setChildlist(List<ChildlistBean> childlist) {
            this.childlist = childlist;
        }

        /**
         * Android uses this static CREATOR to rebuild instances and arrays when unparceling; the
         * field must keep this name and stay public static.
         */
        public static final Creator<BookcontentlistBean> CREATOR = new Creator<BookcontentlistBean>() {
            @Override
            public BookcontentlistBean createFromParcel(Parcel in) {
                return new BookcontentlistBean(in);
            }

            @Override
            public BookcontentlistBean[] newArray(int size) {
                return new BookcontentlistBean[size];
            }
        };

        /**
         * Reads only parenttitle, matching writeToParcel; childlist is not read, so after a Parcel
         * round trip it is null.
         */
        protected BookcontentlistBean(Parcel in) {
            parenttitle = in.readString();
        }

        /**
         * 0 means the parceled data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only parenttitle. Any field that must survive parceling, including childlist, has
         * to be added both here and in the Parcel constructor, in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(parenttitle);
        }

        /**
         * Static nested and Parcelable in its own right, so children can be parceled one by one
         * even though their parent does not write them.
         */
        public static class ChildlistBean implements Parcelable {

            public static final Creator<ChildlistBean> CREATOR = new Creator<ChildlistBean>() {
                @Override
                public ChildlistBean createFromParcel(Parcel in) {
                    return new ChildlistBean(in);
                }

                @Override
                public ChildlistBean[] newArray(int size) {
                    return new ChildlistBean[size];
                }
            };

            /**
             * An int, so it reads 0 when never set.
             */
            private int bookcontentid;
            private String title;
            private String paystatus;
            /**
             * A second status string kept beside paystatus; both are stored as given, with no
             * checks.
             */
            private String paystatus1;

            /**
             * Public no-argument constructor for building a child directly, alongside the Parcel
             * constructor.
             */
            public ChildlistBean() {}

            public int getBookcontentid() {
                return bookcontentid;
            }

            public String getTitle() {
                return title;
            }

            public String getPaystatus() {
                return paystatus;
            }

            public String getPaystatus1() {
                return paystatus1;
            }

            public void setBookcontentid(int bookcontentid) {
                this.bookcontentid = bookcontentid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPaystatus(String paystatus) {
                this.paystatus = paystatus;
            }

            public void setPaystatus1(String paystatus1) {
                this.paystatus1 = paystatus1;
            }

            /**
             * Reads an int and then three strings; this order must match writeToParcel exactly, or
             * values would land in the wrong fields.
             */
            protected ChildlistBean(Parcel in) {
                bookcontentid = in.readInt();
                title = in.readString();
                paystatus = in.readString();
                paystatus1 = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes bookcontentid, title, paystatus and paystatus1 in that order, the same
                // order the Parcel constructor reads them.
                dest.writeInt(bookcontentid);
                dest.writeString(title);
                dest.writeString(paystatus);
                dest.writeString(paystatus1);
            }
        }
    }
}
