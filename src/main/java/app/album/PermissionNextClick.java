/*
 * Handles the next button on the device screen's permission prompt. It records in MMKV under
 * KEY_PERMISSION that the prompt was passed, then asks the activity to request storage permission.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.m2.MicDeviceM2Activity;
import com.tencent.mmkv.MMKV;

public final class PermissionNextClick implements View.OnClickListener {
    public final MicDeviceM2Activity activity;

    public PermissionNextClick(MicDeviceM2Activity micDeviceM2Activity) {
        this.activity = micDeviceM2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MicDeviceM2Activity micDeviceM2Activity = this.activity;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(micDeviceM2Activity, "this$0");
        if (view.getId() == R.id.btn_next) {
            MMKV mmkv = MMKV.defaultMMKV();
            // If no default MMKV instance is available, the flag is not saved, but the permission
            // request below still runs.
            if (mmkv != null) {
                mmkv.encode("KEY_PERMISSION", true);
            }
            micDeviceM2Activity.requestStoragePermission(true);
        }
    }
}
