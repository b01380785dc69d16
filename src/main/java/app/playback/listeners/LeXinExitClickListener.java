/*
 * Exit-button handler for the LeXin playback activity: it waits briefly, calls the wifination
 * stop-all-recording and stop routines, then finishes the activity, so the screen closes only
 * after both stop calls have been made.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;
import com.joyhonest.wifination.wifination;

public final class LeXinExitClickListener implements View.OnClickListener {
    public final LeXinPlcyBackActivity activity;

    public LeXinExitClickListener(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LeXinPlcyBackActivity activity = this.activity;
        try {
            // A 30 ms pause comes first; an interrupt just ends it early and the shutdown still
            // goes ahead.
            Thread.sleep(30);
        } catch (InterruptedException unused) {
        }
        wifination.naStopRecord_All();
        wifination.naStop();
        activity.finish();
    }
}
