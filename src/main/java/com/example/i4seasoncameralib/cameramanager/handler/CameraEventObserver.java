/*
 * Keeps a list of listeners per event key and dispatches each camera event by casting every
 * listener in that key's list to that event's interface. Lists are made on first use and are
 * CopyOnWriteArrayLists, so dispatch iterates a snapshot, and a listener may be added or removed
 * during a callback. Listeners run on whatever thread sends the event.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraResolution;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the camera programme's events to the listeners registered under each event key
 * (CameraConstant.EVENT_*). Events that no listener kind exists for go nowhere.
 */
public class CameraEventObserver {
    /** The licence check's listeners; CameraConstant has no key for them. */
    public static final int EVENT_LICENSE_CHECK = -1;

    /**
     * SparseArray has no locking of its own, so all access goes through the synchronized
     * getListenerList.
     */
    private final SparseArray<List<Object>> listeners = new SparseArray<>();

    /**
     * Never returns null: an unknown key gets an empty list, which is stored so that later adds
     * land in it.
     */
    public synchronized List<Object> getListenerList(int eventKey) {
        List<Object> list = listeners.get(eventKey);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(eventKey, list);
        }
        return list;
    }

    public void addListener(int eventKey, Object listener) {
        List<Object> list = getListenerList(eventKey);
        // Duplicates are detected with equals, so a listener added twice is registered once and
        // called once per event.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(int eventKey, Object listener) {
        // Goes through getListenerList, so removing from a key never used creates its empty list.
        getListenerList(eventKey).remove(listener);
    }

    public List<Object> getOnAcceptBitmapListenerList() {
        return getListenerList(CameraConstant.EVENT_BITMAP);
    }

    public void sendAllEventResponse2ShowBitmapObserver(Bitmap bitmap, int type) {
        // Every listener under EVENT_BITMAP receives the same Bitmap object.
        for (Object l : getOnAcceptBitmapListenerList()) {
            ((OnAcceptBitmapListener) l).onAcceptBitmap(bitmap);
        }
    }

    public void sendAllTakePhotoRecoder2FWObserver(boolean isSuccess, String path, int flag) {
        for (Object l : getListenerList(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO)) {
            ((OnTakePhotoOrRecoderListener) l).onTakePhotoOrRecoderListener(isSuccess, path, flag);
        }
    }

    /**
     * keyStatus picks one of three methods; any other value calls none of them.
     */
    public void sendAllEventKeyPressStatus2ResolutionObserver(int keyStatus, int type) {
        for (Object l : getListenerList(CameraConstant.EVENT_KEY_PHOTO_RECORDER)) {
            OnKeyPhotoOrRecoderListener listener = (OnKeyPhotoOrRecoderListener) l;
            if (keyStatus == CameraConstant.KEY_TYPE_TAKEPHOTO) {
                listener.onKeyTakePhoto();
            } else if (keyStatus == CameraConstant.KEY_TYPE_RECODE_BEGIN) {
                listener.onKeyRecoderBegin();
            } else if (keyStatus == CameraConstant.KEY_TYPE_RECODER_END) {
                listener.onKeyRecoderEnd();
            }
        }
    }

    /**
     * The status is passed on as the int it arrived as.
     */
    public void cameraOnlineOrOffline(int isOnlineOrOffline, int type) {
        for (Object l : getListenerList(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE)) {
            ((OnOnlineOrOfflineListener) l).onOnlineOrOffline(isOnlineOrOffline);
        }
    }

    public void sendAllEventResponse2LicenseCheckObserver(boolean isAccept, int type) {
        // CameraManager offers no setter for this key, so these listeners are added with
        // addListener(EVENT_LICENSE_CHECK, ...).
        for (Object l : getListenerList(EVENT_LICENSE_CHECK)) {
            ((OnLicenseCheckListener) l).onLicenseCheck(isAccept);
        }
    }

    // No screen listens to the events below.

    public void sendAllEventResponse2SetResolutionObserver(boolean isSuccess) {
    }

    public void sendAllEventResponse2GyroscopeObserver(float originVariableValue, float changeAngle, int type) {
    }

    public void sendAllEventResponse2CurrentResolutionObserver(WifiCameraResolution resolution, int type) {
    }

    public void sendAllEventResponse2ResolutionObserver(List list, int type) {
    }

    public void sendAllEventResponse2FWObserver(boolean isSuccess, CameraFirmInfo info, int type) {
    }

    public void sendAllEventResponse2BatteryAndChargingObserver(int batteryLevel, float voltage, int chargingStatus) {
    }

    public void sendAllEventResponse2LowerBatteryObserver(int batteryLevel) {
    }

    public void sendAllEventResponse2DeviceInfoObserver(WifiCameraStatusInfo info) {
    }

    public void sendAllEventResponse2LongTimeObserver(boolean isPlaying) {
    }

    public void sendAllEventResponse2ThresoldObserver(int thrShold, int type) {
    }

    /**
     * sendAllEventResponse2ShowBitmapObserver casts every entry under EVENT_BITMAP to this
     * interface.
     */
    public interface OnAcceptBitmapListener {
        void onAcceptBitmap(Bitmap bitmap);
    }

    /**
     * Registered under EVENT_KEY_PHOTO_RECORDER. Each dispatch invokes at most one of these three
     * methods.
     */
    public interface OnKeyPhotoOrRecoderListener {
        void onKeyTakePhoto();

        void onKeyRecoderBegin();

        void onKeyRecoderEnd();
    }

    /**
     * Registered under EVENT_TAKE_PHOTO_RECORDERO by both takePhoto and stopVideoRecoder; the path
     * and flag are passed through from the programme.
     */
    public interface OnTakePhotoOrRecoderListener {
        void onTakePhotoOrRecoderListener(boolean isSuccess, String path, int flag);
    }

    public interface OnOnlineOrOfflineListener {
        void onOnlineOrOffline(int isOnlineOrOffline);
    }

    public interface OnLicenseCheckListener {
        void onLicenseCheck(boolean isAccept);
    }
}
