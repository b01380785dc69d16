/*
 * A Runnable wrapper, so that VideoRecorder.start, which sets the started flag and fires the start
 * callback, can be posted to another thread.
 */
package app.player.core;

/**
 * Starts a prepared recorder (run on the client context).
 */
public class StartRecordTask implements Runnable {
    public final VideoRecorder recorder;

    public StartRecordTask(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.start();
    }
}
