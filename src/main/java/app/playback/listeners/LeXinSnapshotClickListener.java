/*
 * Snapshot-button handler: it issues a status read, builds a PNG path in the app's pictures
 * directory named by the current time, records that name and time on the activity, and asks
 * wifination to save a photo at that path.
 */
package app.playback.listeners;

import android.os.Environment;
import android.view.View;

import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;
import com.joyhonest.wifination.wifination;


public final class LeXinSnapshotClickListener implements View.OnClickListener {
    public final LeXinPlcyBackActivity activity;

    public LeXinSnapshotClickListener(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LeXinPlcyBackActivity activity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // The status read's result is not kept; only the call is made.
        wifination.na4225_ReadStatus();
        // The concatenated text is not used.
        // For example, 1700000000000 gives "<pictures dir>/1700000000000.png". The file name has
        // no prefix, unlike recordings.
        String path = new StringBuilder().append(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).append('/').append(currentTimeMillis).append(".png").toString();
        String fileName = currentTimeMillis + ".png";
        // fileTag and currentTs are shared with the record listener, so they hold whichever
        // capture ran last; SnapshotEntryTask reads them later.
        activity.fileTag = fileName;
        activity.currentTs = currentTimeMillis;
        wifination.naSnapPhoto(path, 3);
    }
}
