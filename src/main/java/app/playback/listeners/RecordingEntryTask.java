/*
 * Runnable that inserts a media row for a recording, built from the given name plus the fileTag
 * and currentTs that LeXinRecordClickListener set; it passes 1 where SnapshotEntryTask passes 2.
 */
package app.playback.listeners;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

public final class RecordingEntryTask implements Runnable {
    public final String name;
    public final LeXinPlcyBackActivity activity;

    public RecordingEntryTask(String str, LeXinPlcyBackActivity activity) {
        this.name = str;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str = this.name;
        LeXinPlcyBackActivity activity = this.activity;
        // The activity fields are read when run executes, not when the task is built.
        DBManager.getInstance().insertNewMedia(new MediaEntity(1, str, activity.fileTag, 1, activity.currentTs));
    }
}
