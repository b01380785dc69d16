// Stand-in for the Jieli DV camera SDK's (not in the first commit) handler of MessageQueue messages.
package com.jieli.lib.dv.control.command;

import android.os.Message;

public interface OnHandleListener {
    void onHandle(Message msg);
}
