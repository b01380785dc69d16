/*
 * Holds a reference to the device main activity and has no behaviour of its own.
 */
package app.device.action;

import com.lorvalin.mic.common.activity.DeviceMainAvtivity;

public final class DeviceMainHolder {
    public final DeviceMainAvtivity activity;

    public DeviceMainHolder(final DeviceMainAvtivity activity) {
        this.activity = activity;
    }
}
