/*
 * Watches the device connection state. When the state is 0, it asks DeviceManager to access the
 * device under the app's root path. The reply, handled by DeviceRefreshResponse, then makes the
 * device screen request its file messages.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.m2.MicDeviceM2Activity;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;

import app.player.tasks.DeviceManager;

public final class DeviceStateListener implements OnConnectStateListener {
    public final MicDeviceM2Activity activity;

    public DeviceStateListener(MicDeviceM2Activity micDeviceM2Activity) {
        this.activity = micDeviceM2Activity;
    }

    @Override
    public final void onStateChanged(Object obj) {
        MicDeviceM2Activity micDeviceM2Activity = this.activity;
        Integer num = (Integer) obj;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(micDeviceM2Activity, "this$0");
        // Only a non-null state equal to 0 starts access; null and every other value are ignored.
        // The null check also keeps the Integer from being unboxed while null.
        if (num != null && num.intValue() == 0) {
            DeviceManager.getInstance().tryToAccessDevice(MicroscopeApp.instance.rootPathName.toString(), new DeviceRefreshResponse(micDeviceM2Activity));
        }
    }
}
