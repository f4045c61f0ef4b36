/*
 * Plain data holder for a course response: a list of child entries plus ids, a count and status
 * strings, read and written only through getters and setters. The nested ChildarrayBean also
 * implements Parcelable, so single entries can be put into an Intent or Bundle and rebuilt on the
 * other side. Its writeToParcel and Parcel constructor must read and write the same fields in the
 * same order. No field is checked or defaulted, so every reference field is null and every int is
 * 0 until set.
 */
package com.sk.ygtx.taskbook.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskBookCourseBean {

    /**
     * Null until setChildarray is called; callers that iterate it must handle that case.
     */
    private ArrayList<ChildarrayBean> childarray;
    private String childbookid;
    private int linknum;
    private String result;
    private String sessionid;
    private int subjectid;
    private String type;

    public ArrayList<ChildarrayBean> getChildarray() {
        return childarray;
    }

    public String getChildbookid() {
        return childbookid;
    }

    public int getLinknum() {
        return linknum;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public String getType() {
        return type;
    }

    public void setChildarray(ArrayList<ChildarrayBean> childarray) {
        this.childarray = childarray;
    }

    public void setChildbookid(String childbookid) {
        this.childbookid = childbookid;
    }

    public void setLinknum(int linknum) {
        this.linknum = linknum;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be created and unparcelled without an enclosing
     * TaskBookCourseBean.
     */
    public static class ChildarrayBean implements Parcelable {

        /**
         * Gson fills and writes this field under the JSON key "childbookid", not under the Java
         * field name.
         */
        @SerializedName("childbookid")
        private String childbookidX;
        private String childtitle;

        public String getChildbookidX() {
            return childbookidX;
        }

        public String getChildtitle() {
            return childtitle;
        }

        public void setChildbookidX(String childbookidX) {
            this.childbookidX = childbookidX;
        }

        public void setChildtitle(String childtitle) {
            this.childtitle = childtitle;
        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format: childbookidX first, then childtitle.
            dest.writeString(this.childbookidX);
            dest.writeString(this.childtitle);
        }

        /**
         * Reads in the same order writeToParcel wrote; swapping these two lines would swap id and
         * title on the receiving side.
         */
        protected ChildarrayBean(Parcel in) {
            this.childbookidX = in.readString();
            this.childtitle = in.readString();
        }

        /**
         * Android finds the unparcelling factory through this public static final field named
         * CREATOR.
         */
        public static final Parcelable.Creator<ChildarrayBean> CREATOR = new Parcelable.Creator<ChildarrayBean>() {
            @Override
            public ChildarrayBean createFromParcel(Parcel source) {
                return new ChildarrayBean(source);
            }

            @Override
            public ChildarrayBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Parcelable contract
                // expects.
                return new ChildarrayBean[size];
            }
        };
    }
}
