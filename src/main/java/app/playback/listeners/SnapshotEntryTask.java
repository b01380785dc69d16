/*
 * Runnable that inserts a media row for a snapshot, built from the given name plus the activity's
 * fileTag and currentTs set by LeXinSnapshotClickListener; it passes 2 where RecordingEntryTask
 * passes 1.
 */
package app.playback.listeners;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

public final class SnapshotEntryTask implements Runnable {
    public final String name;
    public final LeXinPlcyBackActivity activity;

    public SnapshotEntryTask(String str, LeXinPlcyBackActivity activity) {
        this.name = str;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str = this.name;
        LeXinPlcyBackActivity activity = this.activity;
        // fileTag and currentTs are read at run time, so a capture made after this task was built
        // would change what is stored.
        DBManager.getInstance().insertNewMedia(new MediaEntity(1, str, activity.fileTag, 2, activity.currentTs));
    }
}
