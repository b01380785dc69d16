// Stand-in for the S1 camera's native SDK (com.jni): the device itself can't be had here.
package com.jni;

/**
 * Entry of the S1 camera's SDK; APP_SDCARD is the folder the SDK keeps its files in.
 */
public class WifiCameraApi {
    public static String APP_SDCARD;
}
