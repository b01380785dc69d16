// Stand-in for the Jieli DV camera SDK's (not in the first commit) MediaInfo: what the camera says of
// the video it streams.
package com.jieli.lib.dv.control.model;

public class MediaInfo {
    private final int width;
    private final int height;
    private final int frameRate;

    public MediaInfo(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public String toString() {
        return "MediaInfo{" + width + "x" + height + ", " + frameRate + " fps}";
    }
}
