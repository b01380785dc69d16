/*
 * Background job that inserts one media record whose file name is built from the capture time.
 */
package app.playback.listeners;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

public final class InsertPngMediaTask implements Runnable {
    public final String path;
    public final long time;

    public InsertPngMediaTask(String path, long time) {
        this.path = path;
        this.time = time;
    }

    @Override
    public final void run() {
        // The name is the time plus ".png", e.g. time 12345 gives "12345.png".
        MediaEntity entity = new MediaEntity(1, path, time + ".png", 1, time);
        DBManager.getInstance().insertNewMedia(entity);
    }
}
