/*
 * Click handler that passes the inverse of the USB activity's recording flag to setRecording, so
 * successive clicks alternate between true and false.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;

public final class UsbToggleClickListener implements View.OnClickListener {
    public final MainUsbActivity activity;

    public UsbToggleClickListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainUsbActivity activity = this.activity;
        activity.setRecording(!activity.recording);
    }
}
