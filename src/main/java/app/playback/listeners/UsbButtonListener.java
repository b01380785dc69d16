/*
 * Callback for hardware button events from the USB camera; its only effect is a short toast naming
 * the button and its state.
 */
package app.playback.listeners;

import android.widget.Toast;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;
import com.serenegiant.usb.IButtonCallback;

public final class UsbButtonListener implements IButtonCallback {
    public final MainUsbActivity activity;

    public UsbButtonListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButton(int button, int state) {
        // For example, button 1 with state 0 shows "onButton(button=1; state=0)".
        Toast.makeText(activity, "onButton(button=" + button + "; state=" + state + ")", Toast.LENGTH_SHORT).show();
    }
}
