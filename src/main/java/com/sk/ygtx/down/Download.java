/*
 * Parcelable value holding a download's percent progress, bytes read and total bytes, with plain
 * getters and setters. writeToParcel and the Parcel constructor must keep the same order
 * (progress, then bytesRead, then totalBytes), or values would land in the wrong fields.
 */
package com.sk.ygtx.down;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {

    /**
     * Percent as an int; this class does not check its range.
     */
    private int progress;//进度
    private long totalBytes;
    private long bytesRead;

    public long getBytesRead() {
        return bytesRead;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public Download() {
    }

    protected Download(Parcel in) {
        progress = in.readInt();
        bytesRead = in.readLong();
        totalBytes = in.readLong();
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(progress);
        parcel.writeLong(bytesRead);
        parcel.writeLong(totalBytes);
    }
}
