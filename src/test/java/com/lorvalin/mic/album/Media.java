/*
 * Test helper that stores a picture or video the way the app does: it writes a file into the app's
 * pictures or movies folder and records it in the database under the given album. It also runs the
 * main looper for work that finishes on other threads.
 */
package com.lorvalin.mic.album;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Puts a picture (type 1) or video (type 2) into the app's folder and database as the app does.
 */
final class Media {
    /**
     * One day in milliseconds, used to date media on the previous day.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    static File add(int albumId, int type, String name, long timestamp) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds its own name as bytes, so a copy can later be checked by its content.
            out.write(name.getBytes());
        }
        DBManager.getInstance().insertNewMedia(new MediaEntity(albumId, file.getPath(), name, type, timestamp));
        return file;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Tries at most 300 rounds of 50 ms, about 15 seconds, then returns without failing,
        // leaving the caller's asserts to catch a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
