/*
 * Reply handler for the device access request that DeviceStateListener starts. Whatever code comes
 * back, it makes the device screen request its file messages again.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import com.lorvalin.mic.m2.MicDeviceM2Activity;
import com.jieli.lib.dv.control.connect.response.SendResponse;

public final class DeviceRefreshResponse implements SendResponse {
    public final MicDeviceM2Activity activity;

    public DeviceRefreshResponse(MicDeviceM2Activity micDeviceM2Activity) {
        this.activity = micDeviceM2Activity;
    }

    @Override
    public final void onResponse(Object obj) {
        MicDeviceM2Activity micDeviceM2Activity = this.activity;
        // The response must be an Integer or null; any other type makes this cast throw
        // ClassCastException.
        Integer num = (Integer) obj;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(micDeviceM2Activity, "this$0");
        micDeviceM2Activity.requestFileMessages();
    }
}
