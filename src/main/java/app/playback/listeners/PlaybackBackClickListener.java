/*
 * Click handler that forwards a view click to the playback activity's onBackPressed, so the
 * on-screen back button and system back take one path.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

public class PlaybackBackClickListener implements View.OnClickListener {
    public final PlaybackActivity activity;

    public PlaybackBackClickListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
