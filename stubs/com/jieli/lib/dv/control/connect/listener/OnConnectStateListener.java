// Stand-in for the Jieli DV camera SDK's (not in the first commit) connection state callback: the
// state of the command socket (0 connected, 1 disconnected, 2 connecting, 4 failed).
package com.jieli.lib.dv.control.connect.listener;

public interface OnConnectStateListener {
    void onStateChanged(Object state);
}
