/*
 * Click handler that closes the given MainUsbActivity by calling its finish method whenever the
 * attached view is tapped.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MainUsbActivity activity;

    public FinishClickListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
