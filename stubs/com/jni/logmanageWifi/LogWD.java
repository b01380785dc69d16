// Stand-in for the S1 camera SDK's log writer (com.jni, native): the device itself can't be had here.
package com.jni.logmanageWifi;

import android.util.Log;

/**
 * Writes the SDK's log lines, tagged with the writer's class.
 */
public class LogWD {
    public static void writeMsg(Object writer, int level, String msg) {
        Log.i(writer == null ? "LogWD" : writer.getClass().getSimpleName(), msg);
    }
}
