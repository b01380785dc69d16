// Stand-in for the Jieli DV camera SDK's (not in the first commit) Dlog: its log, on android.util.Log.
package com.jieli.lib.dv.control.utils;

import android.util.Log;

public class Dlog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
