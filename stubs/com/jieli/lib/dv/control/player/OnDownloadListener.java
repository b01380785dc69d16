// Stand-in for the Jieli DV camera SDK's (not in the first commit) callbacks of a playback stream
// being downloaded.
package com.jieli.lib.dv.control.player;

public interface OnDownloadListener {
    void onStart();

    void onStop();

    void onError(int code, String message);

    void onProgress(float progress);

    void onReceived(int streamId, byte[] data);
}
