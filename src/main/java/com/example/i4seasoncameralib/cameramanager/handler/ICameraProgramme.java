/*
 * Declares what a camera programme offers. It extends the SDK's CameraCallback, so one object both
 * receives the SDK's callbacks and takes the library's calls. Its own twenty-six methods cover
 * device actions (disconnect, resolution, exposure, LEDs, gyroscope switch, recording, photo) and
 * incoming reports (online state, frames, key presses, firmware, battery, status info, threshold).
 * Only exposureGet, exposureSet and ledOnOrOffGet return a value; every other method is void, so
 * any outcome of those calls has to reach its receiver some other way.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

import android.content.Context;
import android.graphics.Bitmap;

import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraExposure;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraResolution;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;

/**
 * A camera programme: drives one kind of camera through its SDK and reports to the
 * CameraEventObserver; it takes the SDK's status changes and frames.
 */
public interface ICameraProgramme extends WifiCameraApi.CameraCallback {
    void disconnectDev();

    void resetConnect2DevChange();

    void initProgrammeSdk(Context context);

    void resolutionSet(WifiCameraResolution wifiCameraResolution);

    WifiCameraExposure exposureGet();

    int exposureSet(int autoExposureMode, int absoluteExposureTime);

    WifiCameraLedStatus ledOnOrOffGet(int ledIndex);

    void ledOnOrOffSet(boolean isOutOrInner, int ledIndex);

    void licenseCheck();

    void cameraOnlineOrOffline(int isOnlineOrOffline);

    void showBitmap(Bitmap bitmap);

    void startVideoRecoder();

    void stopVideoRecoder();

    void takePhoto(Bitmap bitmap);

    void gyroscopeChangeAngle(float originVariableValue, float changeAngle);

    void setGyroscopeSwitch(boolean isOpen);

    void acceptCurrentResolution();

    void acceptResolutionList();

    void acceptKeyPressStatus(int keyStatus);

    void acceptFwInfo();

    void setCameraInfo(int parameType, WifiCameraStatusInfo wifiCameraStatusInfo);

    void sendBatteryAndChargingStatus(int batteryLevel, float voltage, int chargingStatus);

    void sendLowerBattery(int batteryLevel);

    void sendWifiCameraStatusInfo(int type, WifiCameraStatusInfo wifiCameraStatusInfo);

    void sendLongTimePrompt(boolean isPlaying);

    void acceptThreshold(int thrShold);
}
