// Stand-in for the Jieli DV camera SDK's (not in the first commit) listener of a VideoThumbnail's
// frames.
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.model.PictureInfo;

public interface OnFrameListener {
    void onFrame(byte[] data, PictureInfo pictureInfo);
}
