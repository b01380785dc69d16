/*
 * Runs a background thread whose handler fetches a device media list. A message with what == 1
 * carries a "file_path" in its Bundle and a MediaListListener in obj. The path's camera type is
 * checked against the app's current camera type, and if they match, an async HTTP GET on port 8080
 * of the device address is sent, with MediaListResponseCallback reporting the result. quit clears
 * pending messages and the static instance.
 */
package core.mic.app.ui.record;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;

import com.lorvalin.mic.MicroscopeApp;

import common.log.AppLog;

import network.http.client.util.HttpUtils;

public final class DeviceMediaListTask extends HandlerThread implements Handler.Callback {
    /**
     * Not assigned here; quit sets it back to null.
     */
    public static DeviceMediaListTask instance;
    public Handler handler;
    public String TAG = DeviceMediaListTask.class.getSimpleName();
    public interface MediaListListener {
        void onSuccess(String result);

        void onError(String message);
    }


    public DeviceMediaListTask() {
        super("DeviceMediaListTask");
        // The thread must be started before the Handler is built, because getLooper waits for the
        // thread's looper to exist.
        start();
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle data = msg.getData();
        // Only what == 1 is handled; other messages fall through and return false.
        if (msg.what == 1) {
            if (data == null) {
                AppLog.error(TAG, "Bundle data is null");
                return false;
            }
            final String path = data.getString("file_path", "");
            // obj must be a MediaListListener or null, otherwise the cast throws. A null listener
            // means results are dropped silently.
            MediaListListener listener = (MediaListListener) msg.obj;
            // An empty or missing path reports an error instead of making a request.
            if (TextUtils.isEmpty(path)) {
                if (listener != null) {
                    listener.onError("path is empty");
                }
            } else {
                int type = FileUtils.getCameraType(path);
                //获取相机格式 是否和当前相机类型一致
                int curCamType = MicroscopeApp.instance.settings.cameraType;
                boolean isCorrespond = type == curCamType;
                if (isCorrespond) {
                    int port = 8080;
                    String url = FileUtils.buildUrl(DeviceManager.getDevice().getAddress(), port, path);
                    // The request runs asynchronously, so this handler returns without waiting for
                    // the response.
                    HttpUtils.getAsync(url, new MediaListResponseCallback(this, listener));
                } else {
                    if (listener != null) {
                        listener.onError("Camera type does not correspond: " + curCamType + "!=" + type + ", " + path);
                    }
                }
            }
        }
        return false;
    }


    @Override
    public boolean quit() {
        if(handler !=null){
            // Passing null removes every pending callback and message, so no queued fetch runs
            // after quit.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        instance =null;
        return super.quit();
    }
}
