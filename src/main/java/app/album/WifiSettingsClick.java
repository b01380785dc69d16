/*
 * Click handler on the device screen that opens the system Wi-Fi settings screen by naming its
 * activity class explicitly.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.lorvalin.mic.m2.MicDeviceM2Activity;

public final class WifiSettingsClick implements View.OnClickListener {
    public final MicDeviceM2Activity activity;

    public WifiSettingsClick(MicDeviceM2Activity micDeviceM2Activity) {
        this.activity = micDeviceM2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MicDeviceM2Activity micDeviceM2Activity = this.activity;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(micDeviceM2Activity, "this$0");
        Intent intent = new Intent();
        // The target is fixed by package and class name instead of an action. If no such activity
        // is installed, startActivity throws ActivityNotFoundException.
        intent.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
        micDeviceM2Activity.startActivity(intent);
    }
}
