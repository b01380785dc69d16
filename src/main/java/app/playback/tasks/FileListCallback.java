/*
 * A single callback whose result arrives as a plain Object, so it needs a cast to Boolean.
 */
package app.playback.tasks;

/**
 * Told whether the camera's file list was read (a Boolean).
 */
public interface FileListCallback {
    void onResult(Object result);
}
