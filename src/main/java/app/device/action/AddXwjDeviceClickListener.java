/*
 * Saves a linked device record named by the device_name_xwj resource, with id 11111 and Wi-Fi name
 * DDL-M1, via RealmDeviceUtil.findOrCreateDevice. It then finishes the add-device activity,
 * returning to the screen below it.
 */
package app.device.action;

import android.view.View;

import app.media.RealmDeviceUtil;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.bean.DeviceBean;

public final class AddXwjDeviceClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = AddDeviceActivity.REQUEST_NONE;
        DeviceBean bean = new DeviceBean();
        bean.setLink(true);
        bean.setDevice("11111");
        bean.setDeviceName(activity.getString(R.string.device_name_xwj));
        bean.setDeviceWifi("DDL-M1");
        RealmDeviceUtil.findOrCreateDevice(bean);
        activity.finish();
    }

    public AddXwjDeviceClickListener(final AddDeviceActivity activity) {
        this.activity = activity;
    }
}
