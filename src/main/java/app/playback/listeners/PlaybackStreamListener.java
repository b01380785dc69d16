package app.playback.listeners;

import app.playback.callbacks.StreamListener;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

/**
 * Stream listener with no behaviour of its own. The activity it is built with is dropped.
 */
public class PlaybackStreamListener implements StreamListener {

    // The activity is accepted but not kept.
    public PlaybackStreamListener(PlaybackActivity playbackActivity) {
    }
}
