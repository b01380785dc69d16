// Stand-in for the Jieli DV camera SDK's (not in the first commit) FileInfo: one media file on the
// camera, as its file list names it (path on the camera, name, time yyyyMMddHHmmss, camera "0"
// front / "1" rear, video size, frame rate and length in seconds); source 0 is the camera, 1 this
// phone. createDate (the time as a Calendar) and isVideo are set when a list is read.
package com.lorvalin.mic.jieli.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.player.tasks.DeviceManager;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public class FileInfo implements Parcelable, Serializable {
    public String name;
    public String path;
    public String createTime;
    public String cameraType = "0";
    public int type = 1;
    public int width;
    public int height;
    public int frameRate;
    public int duration;
    public int offset;
    public long size;
    public int source;
    public boolean cached;
    public Calendar createDate;
    public boolean isVideo;

    public FileInfo() {
    }

    /** The camera serves a video's thumbnail over HTTP as the file itself. */
    public String getThumbnailUrl() {
        return "http://" + DeviceManager.getClient().getAddress() + ":8080" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileInfo && Objects.equals(path, ((FileInfo) o).path) && source == ((FileInfo) o).source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, source);
    }

    @Override
    public String toString() {
        return "FileInfo{" + path + ", " + createTime + ", camera " + cameraType + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(createTime);
        dest.writeString(cameraType);
        dest.writeInt(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(frameRate);
        dest.writeInt(duration);
        dest.writeInt(offset);
        dest.writeLong(size);
        dest.writeInt(source);
        dest.writeInt(cached ? 1 : 0);
    }

    protected FileInfo(Parcel in) {
        name = in.readString();
        path = in.readString();
        createTime = in.readString();
        cameraType = in.readString();
        type = in.readInt();
        width = in.readInt();
        height = in.readInt();
        frameRate = in.readInt();
        duration = in.readInt();
        offset = in.readInt();
        size = in.readLong();
        source = in.readInt();
        cached = in.readInt() == 1;
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
