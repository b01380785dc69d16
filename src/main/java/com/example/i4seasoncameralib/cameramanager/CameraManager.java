/*
 * A process-wide singleton that wraps the camera programme. Commands such as photo, recording and
 * LED control are forwarded to it. Every listener the screens set is kept in one
 * CameraEventObserver under an event key, where the programme's events are handed out.
 * initProgrammeSdk must run first, since every forwarding method uses the programme object it
 * creates.
 */
package com.example.i4seasoncameralib.cameramanager;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.i4season_new.I4seasonCameraNew;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;

/**
 * The camera library's facade: one instance for the process, started by the application. It runs
 * the camera programme (I4seasonCameraNew) and registers the screens' listeners with its observer.
 */
public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    public Context context;
    public final CameraEventObserver cameraEventObserver = new CameraEventObserver();
    public I4seasonCameraNew i4seasonCameraNew;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context that the camera programme is started with, and starts the
     * programme; the SDK's status changes and frames go to it.
     */
    public void initProgrammeSdk(Context context) {
        // Only the application context is kept, so no screen is held for the life of the process.
        this.context = context.getApplicationContext();
        i4seasonCameraNew = new I4seasonCameraNew(cameraEventObserver);
        // The programme is registered as the SDK's callback before its own initialization starts.
        WifiCameraApi.getInstance().setCameraCallback(i4seasonCameraNew);
        i4seasonCameraNew.initProgrammeSdk(this.context);
    }

    public int getOnlineStatus() {
        return i4seasonCameraNew.ismOnlineStatus();
    }

    public WifiCameraLedStatus ledOnOrOffGet(int ledIndex) {
        return i4seasonCameraNew.ledOnOrOffGet(ledIndex);
    }

    public void ledOnOrOffSet(boolean isOn, int ledIndex) {
        i4seasonCameraNew.ledOnOrOffSet(isOn, ledIndex);
    }

    public void takePhoto(Bitmap bitmap, CameraEventObserver.OnTakePhotoOrRecoderListener listener) {
        // takePhoto and stopVideoRecoder add their listener under the same key, and addListener
        // skips duplicates, so a listener passed each time is registered once and stays until it
        // is removed.
        cameraEventObserver.addListener(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, listener);
        i4seasonCameraNew.takePhoto(bitmap);
    }

    public void startVideoRecoder() {
        i4seasonCameraNew.startVideoRecoder();
    }

    public void stopVideoRecoder(CameraEventObserver.OnTakePhotoOrRecoderListener listener) {
        cameraEventObserver.addListener(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, listener);
        i4seasonCameraNew.stopVideoRecoder();
    }

    public void setOnAcceptBitmapListener(CameraEventObserver.OnAcceptBitmapListener listener) {
        cameraEventObserver.addListener(CameraConstant.EVENT_BITMAP, listener);
    }

    public void setOnOnKeyPhotoOrRecoderListener(CameraEventObserver.OnKeyPhotoOrRecoderListener listener) {
        cameraEventObserver.addListener(CameraConstant.EVENT_KEY_PHOTO_RECORDER, listener);
    }

    public void setOnOnlineOrOfflineListener(CameraEventObserver.OnOnlineOrOfflineListener listener) {
        cameraEventObserver.addListener(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, listener);
    }

    /** Removes the listener from the event key's listeners (CameraConstant.EVENT_*). */
    public void removeEventObserverListenser(int eventKey, Object listener) {
        cameraEventObserver.removeListener(eventKey, listener);
    }
}
