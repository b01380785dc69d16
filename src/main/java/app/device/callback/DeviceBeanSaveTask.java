/*
 * Runnable that stores one DeviceBean: each run passes the bean given at construction to
 * RealmDeviceUtil.findOrCreateDevice, so the store can be posted as a task.
 */
package app.device.callback;

import app.media.RealmDeviceUtil;

import com.lorvalin.mic.common.bean.DeviceBean;

/**
 * 将 设备 信息保存
 */
public final class DeviceBeanSaveTask implements Runnable {
    public final DeviceBean bean;

    public DeviceBeanSaveTask(DeviceBean bean) {
        this.bean = bean;
    }

    @Override
    public final void run() {
        final DeviceBean bean = this.bean;

        RealmDeviceUtil.findOrCreateDevice(bean);
    }
}
