// Stand-in for the S1 camera's native SDK (com.jni): the device itself can't be had here.
package com.jni;

import android.content.Context;

import com.jni.WifiCameraInfo.WifiCameraPic;

/**
 * Entry of the S1 camera's SDK; APP_SDCARD is the folder the SDK keeps its files in. The camera it
 * reaches is a {@link WifiCamera} on this machine, which hands its status and frames to the
 * registered {@link CameraCallback}.
 */
public class WifiCameraApi {
    public static String APP_SDCARD;

    private static final WifiCameraApi INSTANCE = new WifiCameraApi();

    public final WifiCamera gWifiCamera = new WifiCamera(this);

    public Context context;
    public CameraCallback callback;

    public static WifiCameraApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** Whoever takes the camera's status changes and frames. */
    public void setCameraCallback(CameraCallback callback) {
        this.callback = callback;
    }

    /** What the SDK reports: status codes 1 connecting, 2 connected, 3 error, 4 gone; and frames. */
    public interface CameraCallback {
        void setStatus(int type, int statusCode);

        void setData(int type, WifiCameraPic pic);
    }
}
