// Stand-in for the Jieli DV camera SDK's (not in the first commit) interface of the app's MessageQueue.
package com.jieli.lib.dv.control.command;

import android.os.Message;

public interface IMessageHandler {
    void create();

    void close();

    void putQueue(Message msg);

    void setOnHandleListener(OnHandleListener handler);
}
