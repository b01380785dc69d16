/*
 * One row of the video list: a null media marks a date header whose time is shown, otherwise a
 * video whose index parity picks its grid column.
 */
package com.lorvalin.mic.album.bean;

import com.lorvalin.mic.common.db.MediaEntity;

public class MediaItem {
    private int index;
    private MediaEntity media;
    private long time;

    public MediaItem(MediaEntity media, long time, int index) {
        this.media = media;
        this.time = time;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public MediaEntity getMedia() {
        return media;
    }

    public long getTime() {
        return time;
    }
}
