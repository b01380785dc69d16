/*
 * Runnable that checks the playback activity's state: when the device is not busy, realtime data
 * is being received and lastDeviceMode is 1, it stops playback and reopens the realtime stream 250
 * ms later. Device settings are synced on every run, whether or not the stream was restarted.
 */
package app.playback.listeners;

import android.os.Handler;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.activity.NotifyListener;

public class PlaybackPollTask implements Runnable {
    public final NotifyListener owner;

    public PlaybackPollTask(NotifyListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        if (!this.owner.playback.app.deviceState.busy && this.owner.playback.isRealtimeReceiving() && this.owner.playback.lastDeviceMode == 1) {
            this.owner.playback.stopPlayback();
            Handler handler = this.owner.playback.uiHandler;
            // Without a uiHandler, playback is stopped but the stream is not reopened.
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlaybackActivity playbackActivity = PlaybackPollTask.this.owner.playback;
                        playbackActivity.openRealtimeStream();
                    }
                }, 250);
            }
        }
        this.owner.playback.syncDeviceSettings();
    }
}
