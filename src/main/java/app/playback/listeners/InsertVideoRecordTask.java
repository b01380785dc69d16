/*
 * Background job that inserts one media record for a recorded video, naming it from the time.
 */
package app.playback.listeners;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

public final class InsertVideoRecordTask implements Runnable {
    public final String path;
    public final long time;

    public InsertVideoRecordTask(String path, long time) {
        this.path = path;
        this.time = time;
    }

    @Override
    public final void run() {
        // For time 12345 the name is "REC_12345.mp4"; the fourth argument is 2 where the photo
        // tasks pass 1.
        MediaEntity entity = new MediaEntity(1, path, "REC_" + time + ".mp4", 2, time);
        DBManager.getInstance().insertNewMedia(entity);
    }
}
