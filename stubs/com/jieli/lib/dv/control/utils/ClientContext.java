// Stand-in for the Jieli DV camera SDK's (not in the first commit) ClientContext: runs the client's
// callbacks on the main thread.
package com.jieli.lib.dv.control.utils;

import android.os.Handler;
import android.os.Looper;

public class ClientContext {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
