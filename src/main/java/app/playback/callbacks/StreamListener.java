package app.playback.callbacks;

/**
 * The controller that a live video view is handed for its stream.
 */
public interface StreamListener {
}
