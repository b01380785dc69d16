/*
 * Saves a linked device record named by the device_name_xht resource, with id 11111 and Wi-Fi name
 * DDL-S1, via RealmDeviceUtil.findOrCreateDevice. It then finishes the add-device activity, so
 * control returns to the screen below it.
 */
package app.device.action;

import android.view.View;

import app.media.RealmDeviceUtil;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.bean.DeviceBean;

public final class AddXhtDeviceClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = AddDeviceActivity.REQUEST_NONE;
        DeviceBean bean = new DeviceBean();
        bean.setLink(true);
        bean.setDevice("11111");
        bean.setDeviceName(activity.getString(R.string.device_name_xht));
        bean.setDeviceWifi("DDL-S1");
        RealmDeviceUtil.findOrCreateDevice(bean);
        activity.finish();
    }

    public AddXhtDeviceClickListener(final AddDeviceActivity activity) {
        this.activity = activity;
    }
}
