// Stand-in for the Jieli DV camera SDK's (not in the first commit) callbacks of AviWrapper
// (state 2: a file is finished).
package com.jieli.lib.dv.control.player;

public interface OnRecordListener {
    void onError(int errCode, String errStr);

    void onStateChanged(int state, String msg);
}
