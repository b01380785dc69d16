/*
 * Runnable that calls naSetRevBmp(true), then naInit with an empty string, then naSetScal with the
 * activity's mZoomTime, and finally has SpeedLabelUpdater show that zoom value on the UI thread.
 */
package app.playback.listeners;

import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;
import com.joyhonest.wifination.wifination;

public final class LeXinInitTask implements Runnable {
    public final LeXinPlcyBackActivity activity;

    public LeXinInitTask(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LeXinPlcyBackActivity activity = this.activity;
        wifination.naSetRevBmp(true);
        wifination.naInit("");
        wifination.naSetScal(activity.mZoomTime);
        // runOnUiThread runs the label update at once if already on the UI thread, otherwise posts
        // it there.
        activity.runOnUiThread(new SpeedLabelUpdater(activity));
    }
}
