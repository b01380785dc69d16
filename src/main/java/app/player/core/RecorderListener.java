package app.player.core;

/**
 * The screen that a VideoRecorder records for.
 */
public interface RecorderListener {
}
