/*
 * Launches the settings activity from the device main screen.
 */
package app.device.action;

import android.content.Intent;
import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.DeviceMainAvtivity;
import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final DeviceMainAvtivity activity;

    @Override
    public final void onClick(View v) {
        int requestNone = DeviceMainAvtivity.REQUEST_NONE;
        activity.startActivity(new Intent(activity, DangdangliSettingsActivity.class));
        // Called right after startActivity to replace the default transition with the
        // activity_left_in and activity_right_out animations.
        activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public OpenSettingsClickListener(final DeviceMainAvtivity activity) {
        this.activity = activity;
    }
}
