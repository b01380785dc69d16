/*
 * Click handler that sends every tap to the activity's Key_Pressed method with the fixed code 37,
 * whichever view was clicked.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;

public final class KeyPressClickListener implements View.OnClickListener {
    public final MainUsbActivity activity;

    public KeyPressClickListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.Key_Pressed(37);
    }
}
