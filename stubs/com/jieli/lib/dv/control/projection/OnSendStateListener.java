// Stand-in for the Jieli DV camera SDK's (not in the first commit) listener of the intercom's
// sending: told when sending stops, with the reason.
package com.jieli.lib.dv.control.projection;

public interface OnSendStateListener {
    void onState(int state, String message);
}
