/*
 * Background job that stores one media record through the DBManager singleton, built from the
 * path, name and time passed in.
 */
package app.playback.listeners;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

public final class InsertMediaTask implements Runnable {
    public final String path;
    public final String name;
    public final long time;

    public InsertMediaTask(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public final void run() {
        // Puts 1 in the fourth argument, as the PNG task does; the video task passes 2.
        MediaEntity entity = new MediaEntity(1, path, name, 1, time);
        DBManager.getInstance().insertNewMedia(entity);
    }
}
