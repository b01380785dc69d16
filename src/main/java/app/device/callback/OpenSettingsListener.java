/*
 * Dialog button handler that opens the app's details settings page, whose intent comes from
 * AppUtils.getAppDetailSettingIntent, so the user can grant a permission there after refusing it
 * in the prompt.
 */
package app.device.callback;

import android.content.DialogInterface;

import com.lorvalin.mic.xht.activity.DeviceActivity;

import app.media.AppUtils;

/**
 * 打开设置界面
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final DeviceActivity activity;

    public OpenSettingsListener(final DeviceActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DeviceActivity activity = this.activity;

        activity.startActivity(AppUtils.getAppDetailSettingIntent(activity));
    }
}
