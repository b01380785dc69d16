/*
 * Launches the add-device activity from the device main screen with an explicit intent, without
 * reading the device list as the other opener does.
 */
package app.device.action;

import android.content.Intent;
import android.view.View;

import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.activity.DeviceMainAvtivity;

public final class OpenAddDeviceContextListener implements View.OnClickListener {
    public final DeviceMainAvtivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = DeviceMainAvtivity.REQUEST_NONE;
        activity.startActivity(new Intent(activity, AddDeviceActivity.class));
    }

    public OpenAddDeviceContextListener(final DeviceMainAvtivity activity) {
        this.activity = activity;
    }
}
