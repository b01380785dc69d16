/*
 * Click handler on the device screen that opens the album screen. From there, AlbumPictureClick
 * and AlbumVideoClick lead on to the picture and video lists.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import android.view.View;

import com.lorvalin.mic.m2.M2AlbumActivity;
import com.lorvalin.mic.m2.MicDeviceM2Activity;

public final class DeviceAlbumClick implements View.OnClickListener {
    public final MicDeviceM2Activity activity;

    public DeviceAlbumClick(MicDeviceM2Activity micDeviceM2Activity) {
        this.activity = micDeviceM2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MicDeviceM2Activity micDeviceM2Activity = this.activity;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(micDeviceM2Activity, "this$0");
        // The intent names M2AlbumActivity directly, so no action or intent filter is needed to
        // resolve it.
        micDeviceM2Activity.startActivity(new Intent(micDeviceM2Activity, M2AlbumActivity.class));
    }
}
