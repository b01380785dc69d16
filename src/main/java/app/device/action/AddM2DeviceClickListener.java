/*
 * Saves a linked device record with id 11111 and Wi-Fi name DDL_M2 through
 * RealmDeviceUtil.findOrCreateDevice, then finishes the add-device screen. Unlike the other add
 * handlers in this package, its name is a literal string, not a resource.
 */
package app.device.action;

import android.view.View;

import app.media.RealmDeviceUtil;

import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.bean.DeviceBean;

public final class AddM2DeviceClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = AddDeviceActivity.REQUEST_NONE;
        DeviceBean bean = new DeviceBean();
        bean.setLink(true);
        bean.setDevice("11111");
        bean.setDeviceName("\u667a\u80fd\u663e\u5fae\u955cM2");
        bean.setDeviceWifi("DDL_M2");
        RealmDeviceUtil.findOrCreateDevice(bean);
        activity.finish();
    }

    public AddM2DeviceClickListener(final AddDeviceActivity activity) {
        this.activity = activity;
    }
}
