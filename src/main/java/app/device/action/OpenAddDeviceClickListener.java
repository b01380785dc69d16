/*
 * Opens the add-device screen from the device main screen. It then reads deviceList.size() to
 * build a message, so deviceList must be non-null when the click arrives.
 */
package app.device.action;

import android.content.Intent;
import android.view.View;

import com.lorvalin.mic.common.activity.AddDeviceActivity;
import com.lorvalin.mic.common.activity.DeviceMainAvtivity;

public final class OpenAddDeviceClickListener implements View.OnClickListener {
    public final DeviceMainAvtivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = DeviceMainAvtivity.REQUEST_NONE;
        activity.startActivity(new Intent(activity, AddDeviceActivity.class));
        String message = "onCreate: " + activity.deviceList.size();
    }

    public OpenAddDeviceClickListener(final DeviceMainAvtivity activity) {
        this.activity = activity;
    }
}
