/*
 * Holds one media entry (a FileInfo) with a time and an index, plus a public date string and type,
 * and can travel in a Parcel. writeToParcel and the Parcel constructor must use the same field
 * order.
 */
package com.lorvalin.mic.note.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.lorvalin.mic.jieli.util.FileInfo;

/**
 * 视频和图片媒体对象
 *
 */
public class DateBean implements Parcelable {

    /**
     * The Android framework calls this to rebuild a bean through the Parcel constructor, or to
     * size an empty array for a batch.
     */
    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public DateBean createFromParcel(Parcel source) {
            return new DateBean(source);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }

    };

    public int type;

    public String date;



    public FileInfo itemList;


    private long time;
    private int index;

    public DateBean(FileInfo datas, long time, int index) {
        this.itemList = datas;
        this.time = time;
        this.index = index;
    }

    /**
     * Equality rests on date alone, so two beans with different media but the same date string are
     * equal. The receiver's date must be set before this is called.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof DateBean){
            DateBean m = (DateBean) object;
            return this.date.equals(m.date);
        }
        return super.equals(object);
    }

    public String getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public FileInfo getMedia() {
        return itemList;
    }

    public long getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItemList(FileInfo itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes date, media, time and index in that order, which the Parcel constructor reads back
     * one for one. Reordering either side alone shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeTypedObject(itemList, flags);
        dest.writeLong(time);
        dest.writeInt(index);
    }

    public DateBean() {
    }

    /**
     * readTypedObject exists only from API 23, hence the annotation here and on CREATOR.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public DateBean(Parcel in) {
        date = in.readString();
        itemList = in.readTypedObject(FileInfo.CREATOR);
        time = in.readLong();
        index = in.readInt();
    }

}
