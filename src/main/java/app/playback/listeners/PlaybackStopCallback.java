/*
 * Stop callback for the playback activity: it logs the event, ends local recording through
 * stopLocalRecording, and then resets the recording view through the activity's static helper, in
 * that order.
 */
package app.playback.listeners;

import app.playback.callbacks.PlaybackStopListener;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

import common.log.AppLog;

public class PlaybackStopCallback implements PlaybackStopListener {
    public final PlaybackActivity activity;

    public PlaybackStopCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    public void onStop() {
        AppLog.log("PlaybackActivity -- ", "录像:onStop");
        this.activity.stopLocalRecording();
        PlaybackActivity.resetRecordingView(this.activity);
    }
}
