// Stand-in for TakePhoto (org.devio.takephoto, not served): picking settings.
package org.devio.takephoto.model;

/**
 * Whether the library's own gallery is used and whether the picture's rotation is corrected; the
 * stand-in always uses the system picker and keeps the picture as it comes.
 */
public class TakePhotoOptions {
    public final boolean withOwnGallery;
    public final boolean correctImage;

    private TakePhotoOptions(boolean withOwnGallery, boolean correctImage) {
        this.withOwnGallery = withOwnGallery;
        this.correctImage = correctImage;
    }

    public static class Builder {
        private boolean withOwnGallery;
        private boolean correctImage;

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            this.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(withOwnGallery, correctImage);
        }
    }
}
