// Stand-in for the S1 camera reached through the SDK (com.jni, native): the device itself can't be
// had here. The camera is on while the setting s1.camera.image (a system property) names an image
// file; it then sends that image as its frames, JPEG, ten a second.
package com.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jni.WifiCameraInfo.WifiCameraExposure;
import com.jni.WifiCameraInfo.WifiCameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraLicInfo;
import com.jni.WifiCameraInfo.WifiCameraParameter;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraResolution;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;
import com.jni.WifiCameraInfo.WifiScreenParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The camera's commands; each answers 0 on success. Its licence area is 30 bytes, empty until a
 * licence is burned, and its vendor is its own, not the maker's.
 */
public class WifiCamera {
    public static final String SETTING_IMAGE = "s1.camera.image";

    private final WifiCameraApi api;
    // from power-up channel 1 (the blue light) is off and channel 2 (the white light) on
    private final int[] ledStatus = {0, 0, 1};
    private final int[] lightValue = {0, 0, 100};
    private byte[] license = new byte[30];
    private String sn = "S1-0001";
    private WifiCameraExposure exposure = new WifiCameraExposure();
    private int lowPowerMode;
    private volatile boolean online;
    private volatile int width;
    private volatile int height;
    private Thread thread;

    WifiCamera(WifiCameraApi api) {
        this.api = api;
    }

    /** Starts watching for the camera; a start replaces the one before. */
    public synchronized void caStart() {
        if (thread != null) {
            thread.interrupt();
        }
        online = false;
        thread = new Thread(this::run, "S1 camera");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        String shown = null;
        byte[] jpeg = null;
        try {
            while (!Thread.currentThread().isInterrupted()) {
                String image = System.getProperty(SETTING_IMAGE);
                if (image != null && !image.equals(shown) && new File(image).isFile()) {
                    byte[] bytes = Files.readAllBytes(Paths.get(image));
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        jpeg = out.toByteArray();
                        width = bitmap.getWidth();
                        height = bitmap.getHeight();
                        shown = image;
                        online = true;
                        status(1);
                        status(2);
                    }
                } else if (image == null && online) {
                    shown = null;
                    online = false;
                    status(4);
                }
                WifiCameraApi.CameraCallback callback = api.callback;
                if (online && callback != null) {
                    WifiCameraPic pic = new WifiCameraPic();
                    pic.data = jpeg;
                    callback.setData(0, pic);
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void status(int code) {
        WifiCameraApi.CameraCallback callback = api.callback;
        if (callback != null) {
            callback.setStatus(0, code);
        }
    }

    private int answer() {
        return online ? 0 : -1;
    }

    public int cameraCheckOnline() {
        return online ? 1 : 0;
    }

    public int cameraFirmInfoGet(WifiCameraFirmInfo info) {
        info.ssid = "DDL-S1";
        info.version = "1.0";
        info.vendor = "stand-in";
        info.product = "S1";
        return answer();
    }

    /** Always answers with the licence it holds, on or off, so that the licence check is reached. */
    public synchronized int cameraLicInfoGet(WifiCameraLicInfo info) {
        info.license = license.clone();
        info.sn = sn;
        return 0;
    }

    public synchronized int cameraSetLic(String sn, byte[] licBinary, int length) {
        this.sn = sn;
        license = Arrays.copyOf(licBinary, length);
        return answer();
    }

    public synchronized int cameraLedStatusGet(WifiCameraLedStatus status, int ledIndex) {
        status.ledStatus = ledStatus[ledIndex];
        status.lightValue = lightValue[ledIndex];
        return answer();
    }

    public synchronized int cameraLedStatusSet(WifiCameraLedStatus status, int ledIndex) {
        ledStatus[ledIndex] = status.ledStatus;
        lightValue[ledIndex] = status.lightValue;
        return answer();
    }

    public synchronized int cameraExposureGet(WifiCameraExposure out) {
        out.exposureAuto = exposure.exposureAuto;
        out.exposureAbsolute = exposure.exposureAbsolute;
        return answer();
    }

    public synchronized int cameraExposureSet(WifiCameraExposure exposure) {
        this.exposure = exposure;
        return answer();
    }

    /** The frame size is that of the image it sends; it has no other. */
    public int cameraWifiConfGet(WifiCameraResolution resolution) {
        resolution.width = width;
        resolution.height = height;
        return answer();
    }

    public int cameraWifiConfSet(WifiCameraResolution resolution) {
        return resolution.width == width && resolution.height == height ? answer() : -1;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public int cameraWifiResolutionGet(ArrayList list) {
        WifiCameraResolution resolution = new WifiCameraResolution();
        cameraWifiConfGet(resolution);
        list.add(resolution);
        return answer();
    }

    public int screenParametersGet(WifiScreenParameters parameters) {
        return answer();
    }

    public synchronized int cameraStatusInfoGet(WifiCameraStatusInfo info) {
        return answer();
    }

    public int cameraParameterGet(WifiCameraParameter parameter) {
        return answer();
    }

    public int cameraParameterSet(WifiCameraParameter parameter) {
        return answer();
    }

    public synchronized int cameraSetLowPowerMode(int level) {
        lowPowerMode = level;
        return answer();
    }
}
