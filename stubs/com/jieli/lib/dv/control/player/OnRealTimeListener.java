// Stand-in for the Jieli DV camera SDK's (not in the first commit) listener of a RealtimeStream: the
// frames it receives (type 2: a JPEG video frame, 1: PCM audio), its state and its errors.
package com.jieli.lib.dv.control.player;

public interface OnRealTimeListener {
    void onVideo(int type, int channel, byte[] data, long size, long time);

    void onAudio(int type, int channel, byte[] data, long size, long time);

    void onStateChanged(int state);

    void onError(int code, String message);
}
