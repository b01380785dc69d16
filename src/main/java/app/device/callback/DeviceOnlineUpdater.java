/*
 * Runnable that switches DeviceActivity's screen to the connected state: it builds a linked
 * DeviceBean with fixed id and Wi-Fi values, posts it for storage, then swaps the Wi-Fi icon,
 * start-text color and photo background to their link resources.
 */
package app.device.callback;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.bean.DeviceBean;
import com.lorvalin.mic.xht.activity.DeviceActivity;

/**
 * 在线状态, 显示UI
 */
public final class DeviceOnlineUpdater implements Runnable {

    public final DeviceActivity activity;

    public DeviceOnlineUpdater(final DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final DeviceActivity activity = this.activity;

        DeviceBean bean = new DeviceBean();
        bean.setLink(true);
        bean.setDevice("11111");
        bean.setDeviceName(activity.getString(R.string.device_name_xht));
        bean.setDeviceWifi("DDL-S1");
        // runOnUiThread runs the store at once when already on the UI thread, otherwise it queues
        // it behind the current work.
        activity.runOnUiThread(new DeviceBeanUploadTask(bean));


        activity.getBinding().ivWifi.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wifi_link));
        activity.getBinding().tvStart.setTextColor(activity.getResources().getColor(R.color.color_9DB6FF));
        activity.getBinding().tvPhoto.setBackgroundResource(R.drawable.bg_photo_link);
    }
}
