/*
 * Holds a picture's address and, for a video, its length; getUrl returns imageUrl as stored, null
 * included.
 */
package image.source;

/**
 * Where a picture is loaded from: a file:// or http(s):// address.
 */
public class ImageSource {
    public String imageUrl;
    /** A video's length in seconds, once its frame was read. */
    public int duration;

    public String getUrl() {
        return imageUrl;
    }
}
