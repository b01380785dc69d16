/*
 * Runs when VideoRecorder.start fires. It installs the stop listener on the recorder, switches the
 * playback screen into its recording state, and starts a one-second ticker that drives the
 * elapsed-time display.
 */
package app.player.listeners;

import android.view.View;

import app.playback.listeners.PlaybackStopCallback;
import app.playback.listeners.PlaybackTimeUpdater;
import app.player.core.VideoRecorder;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import lib.reactive.TaskHandle;

/**
 * When the recorder has started: frames are written from now on, the recording panel shows the
 * elapsed time each second, and the recorder's stop puts the screen back.
 */
public class RecordStartCallback {
    public final PlaybackActivity activity;

    public RecordStartCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    public void onStarted(VideoRecorder recorder) {
        // Each start gets a fresh stop callback bound to this activity, so the recorder's later
        // stop restores this screen.
        recorder.stopListener = new PlaybackStopCallback(activity);
        activity.recordingActive = true;
        activity.recordingPanel.setVisibility(View.VISIBLE);
        activity.recordButton.setSelected(true);
        activity.recordingPanel.setSelected(true);
        activity.topIconView.setVisibility(View.GONE);
        activity.shortcutButton.setVisibility(View.GONE);
        // interval(0, 1, SECONDS) fires at once and then every second, and observeOn runs each
        // tick of PlaybackTimeUpdater on the main thread. The handle is kept on the activity so
        // the ticker can be disposed when recording ends.
        activity.saveDisposable = new TaskHandle(Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaybackTimeUpdater(activity)));
    }
}
