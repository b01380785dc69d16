// Stand-in for TakePhoto (org.devio.takephoto, not served): the result of a take.
package org.devio.takephoto.model;

/**
 * The image a take produced, or null when it failed.
 */
public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
