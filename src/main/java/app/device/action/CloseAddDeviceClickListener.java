/*
 * Closes the add-device screen by finishing the activity passed in, without saving any device
 * record.
 */
package app.device.action;

import android.view.View;

import com.lorvalin.mic.common.activity.AddDeviceActivity;

public final class CloseAddDeviceClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = AddDeviceActivity.REQUEST_NONE;
        activity.finish();
    }

    public CloseAddDeviceClickListener(final AddDeviceActivity activity) {
        this.activity = activity;
    }
}
