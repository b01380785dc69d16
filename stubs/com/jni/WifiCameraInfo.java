// Stand-in for the S1 camera SDK's data classes (com.jni, native): the device itself can't be had here.
package com.jni;

/**
 * The records the S1 SDK fills in or reads, with the members the camera library uses.
 */
public class WifiCameraInfo {

    /** One frame from the camera: JPEG bytes, and the gyroscope angle when hasg is 1. */
    public static class WifiCameraPic {
        public byte[] data = new byte[0];
        public int hasg;
        public float angle;
    }

    /** One LED channel: on (1) or off (0), and its brightness. */
    public static class WifiCameraLedStatus {
        public int ledStatus;
        public int lightValue;
    }

    public static class WifiCameraExposure {
        public int exposureAuto;
        public int exposureAbsolute;

        public void SetExposureAuto(int exposureAuto) {
            this.exposureAuto = exposureAuto;
        }

        public void SetExposureAbsolute(int exposureAbsolute) {
            this.exposureAbsolute = exposureAbsolute;
        }
    }

    /** The licence the camera holds, and its serial number. */
    public static class WifiCameraLicInfo {
        public byte[] license = new byte[0];
        public String sn = "";

        public byte[] getLicense() {
            return license;
        }

        public String getSn() {
            return sn;
        }
    }

    /** The camera's firmware: its wifi name, version, vendor, product and capability bits. */
    public static class WifiCameraFirmInfo {
        public final int CAMCAP_ResolutionSwitching = 1;
        public final int CAMCAP_MOTOR = 1 << 1;
        public final int CAMCAP_MODE = 1 << 2;
        public final int CAMCAP_DisableBattery = 1 << 3;
        public final int CAMCAP_ADEFFECT = 1 << 4;

        public String ssid = "";
        public String version = "";
        public String vendor = "";
        public String product = "";
        public int capabilities;

        public String getssid() {
            return ssid;
        }

        public String getversion() {
            return version;
        }

        public String getvendor() {
            return vendor;
        }

        public String getproduct() {
            return product;
        }

        public boolean suportCheck(int capability) {
            return (capabilities & capability) != 0;
        }
    }

    public static class WifiCameraStatusInfo {
        public int workMode;

        public void SetworkMode(int workMode) {
            this.workMode = workMode;
        }
    }

    public static class WifiCameraResolution {
        public int width;
        public int height;
    }

    public static class WifiScreenParameters {
    }

    public static class WifiCameraParameter {
    }
}
