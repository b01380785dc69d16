/*
 * An immutable triple of a media item, its time in milliseconds and its index in query order, all
 * set once at construction.
 */
package app.device.model;

import app.main.core.data.model.MediaItem2;

/**
 * A media item with its time and its position in query order.
 */
public class MediaItem3 {
    public final MediaItem2 mediaItem;
    public final long timeMillis;
    public final int index;

    public MediaItem3(MediaItem2 mediaItem, long timeMillis, int index) {
        this.mediaItem = mediaItem;
        this.timeMillis = timeMillis;
        this.index = index;
    }
}
