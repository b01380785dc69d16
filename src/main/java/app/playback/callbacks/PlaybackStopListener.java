/*
 * A one-method callback; VideoRecorder.stop posts onStop to the client context.
 */
package app.playback.callbacks;

/**
 * Told when a local recording has stopped.
 */
public interface PlaybackStopListener {
    void onStop();
}
