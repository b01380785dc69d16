/*
 * Runnable whose run does the same as DeviceBeanSaveTask: it hands its bean to
 * RealmDeviceUtil.findOrCreateDevice, and DeviceOnlineUpdater posts it to the UI thread.
 */
package app.device.callback;

import app.media.RealmDeviceUtil;

import com.lorvalin.mic.common.bean.DeviceBean;

/**
 * 将 设备 信息保存
 */
public final class DeviceBeanUploadTask implements Runnable {
    public final DeviceBean bean;

    public DeviceBeanUploadTask(DeviceBean bean) {
        this.bean = bean;
    }

    @Override
    public final void run() {
        final DeviceBean bean = this.bean;

        RealmDeviceUtil.findOrCreateDevice(bean);
    }
}
