// Stand-in for TakePhoto (org.devio.takephoto, not served): compression settings.
package org.devio.takephoto.compress;

/**
 * The largest size in bytes that a taken picture may have.
 */
public class CompressConfig {
    public final int maxSize;

    private CompressConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(maxSize);
        }
    }
}
