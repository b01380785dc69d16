/*
 * Runnable that only schedules dismissWaitingDialog on the activity's uiHandler one second later,
 * so the waiting dialog stays up for at least that second after the task runs.
 */
package app.playback.listeners;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.activity.NotifyListener;

public class PlaybackRetryTask implements Runnable {
    public final NotifyListener owner;

    public PlaybackRetryTask(NotifyListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.playback.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlaybackActivity playbackActivity = PlaybackRetryTask.this.owner.playback;
                playbackActivity.dismissWaitingDialog();
            }
        }, 1000);
    }
}
