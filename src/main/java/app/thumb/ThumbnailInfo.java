/*
 * Mutable fields; ThumbnailDecodeTask derives the PNG's location from path.
 */
package app.thumb;

/**
 * A recorded video's thumbnail: the video's path, size and length in seconds.
 */
public class ThumbnailInfo {
    public String path;
    public int width;
    public int height;
    public int duration;
}
