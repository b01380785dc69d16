/*
 * Runnable that switches DeviceActivity's screen to the disconnected state: it clears the
 * connection flag, shows the current Wi-Fi name, and swaps the icon, start-text color and photo
 * background to no-link resources; it touches views, so it must run on the UI thread.
 */
package app.device.callback;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.DeviceActivity;

import app.media.AppUtils;

import common.log.AppLog;

/**
 * 离线状态, 显示UI
 */
public final class DeviceOfflineUpdater implements Runnable {

    public final DeviceActivity activity;

    public DeviceOfflineUpdater(final DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final DeviceActivity activity = this.activity;

        AppLog.log("tag", "离线了没有");
        activity.isConnected = false;

        // Double quotes are stripped because Android may report the SSID wrapped in them, so
        // "Home" becomes Home.
        activity.wifiName = AppUtils.getWifiSsid().replace("\"", "");
        activity.getBinding().tvWifiName.setText(activity.wifiName);
        activity.getBinding().ivWifi.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wifi_nolink));
        activity.getBinding().tvStart.setTextColor(activity.getResources().getColor(R.color.note_editor_check));
        activity.getBinding().tvPhoto.setBackgroundResource(R.drawable.bg_photo_nolink);
    }
}
