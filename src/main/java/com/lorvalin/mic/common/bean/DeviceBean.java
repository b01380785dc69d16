/*
 * Realm-stored device record holding an identifier, a display name, a link flag and a wifi string.
 * The public getters and setters route through the realmGet$/realmSet$ methods, which here read
 * and write the plain fields. A Realm proxy subclass overriding those methods makes the same calls
 * reach the stored object instead.
 */
package com.lorvalin.mic.common.bean;

import io.realm.RealmObject;
import io.realm.com_lorvalin_mic_common_bean_DeviceBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DeviceBean extends RealmObject implements com_lorvalin_mic_common_bean_DeviceBeanRealmProxyInterface {

    private String device;
    private String deviceName;
    private boolean isLink;//是否链接
    /**
     * Stored under the lower-case name devicewifi; getDeviceWifi and setDeviceWifi map onto it.
     */
    private String devicewifi;

    public DeviceBean() {
        // Only a proxy instance gets its object context injected; objects made with new stay
        // unmanaged plain holders.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDevice() {
        return realmGet$device();
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    /**
     * DeviceListAdapter picks the row's name and picture from this value.
     */
    public String getDeviceWifi() {
        return realmGet$devicewifi();
    }

    public boolean isLink() {
        return realmGet$isLink();
    }

    public void setDevice(String device) {
        realmSet$device(device);
    }

    public void setDeviceName(String mDeviceName) {
        realmSet$deviceName(mDeviceName);
    }

    public void setDeviceWifi(String mDeviceWifi) {
        realmSet$devicewifi(mDeviceWifi);
    }

    public void setLink(boolean mLink) {
        realmSet$isLink(mLink);
    }

    @Override
    public String realmGet$device() {
        return device;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$devicewifi() {
        return devicewifi;
    }

    @Override
    public boolean realmGet$isLink() {
        return isLink;
    }

    @Override
    public void realmSet$device(String mDevice) {
        device = mDevice;
    }

    @Override
    public void realmSet$deviceName(String mDeviceName) {
        deviceName = mDeviceName;
    }

    @Override
    public void realmSet$devicewifi(String mDeviceWifi) {
        devicewifi = mDeviceWifi;
    }

    @Override
    public void realmSet$isLink(boolean mLink) {
        isLink = mLink;
    }
}
