// Stand-in for the S1 camera SDK's log manager (com.jni, native): the device itself can't be had here.
package com.jni.logmanageWifi;

/**
 * The S1 SDK's log settings; APP_SDCARD is the folder its logs go to.
 */
public class LogManagerWD {
    public static String APP_SDCARD;
}
