/*
 * A plain holder of firmware fields, all public, each with a setter that only assigns. There are
 * no getters, so readers use the fields directly.
 */
package com.example.i4seasoncameralib.cameramanager.bean;

/**
 * The camera's firmware as the library reports it: names, capabilities and licence.
 */
public class CameraFirmInfo {
    public String ssid;
    public String version;
    public String vendor;
    public String product;
    /**
     * Capability flags, false until they are set.
     */
    public boolean resolutionSupport;
    public boolean motorSupport;
    public boolean modelSupport;
    public boolean batterySupport;
    /**
     * Stored as the given array reference, so later changes to the caller's array show here.
     */
    public byte[] license;
    public String sn;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setResolutionSupport(boolean resolutionSupport) {
        this.resolutionSupport = resolutionSupport;
    }

    public void setMotorSupport(boolean motorSupport) {
        this.motorSupport = motorSupport;
    }

    public void setModelSupport(boolean modelSupport) {
        this.modelSupport = modelSupport;
    }

    public void setBatterySupport(boolean batterySupport) {
        this.batterySupport = batterySupport;
    }

    public void setLicense(byte[] license) {
        this.license = license;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
