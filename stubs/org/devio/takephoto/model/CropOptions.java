// Stand-in for TakePhoto (org.devio.takephoto, not served): crop settings.
package org.devio.takephoto.model;

/**
 * Aspect ratio and output size of a crop; 0 leaves that part as it is.
 */
public class CropOptions {
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;

    private CropOptions(Builder builder) {
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
    }

    public static class Builder {
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            this.outputY = outputY;
            return this;
        }

        /**
         * Ignored here, since cropping is always automatic; TakePhoto uses it to choose its own
         * crop screen over the system one.
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
