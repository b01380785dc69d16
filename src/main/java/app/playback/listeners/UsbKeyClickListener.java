/*
 * Click handler that forwards every click to the USB activity as Key_Pressed(38); which view was
 * clicked makes no difference.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;

public final class UsbKeyClickListener implements View.OnClickListener {
    public final MainUsbActivity activity;

    public UsbKeyClickListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainUsbActivity activity = this.activity;
        activity.Key_Pressed(38);
    }
}
