// Stand-in for TakePhoto (org.devio.takephoto, not served): a taken image.
package org.devio.takephoto.model;

/**
 * A taken image by its file path.
 */
public class TImage {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
