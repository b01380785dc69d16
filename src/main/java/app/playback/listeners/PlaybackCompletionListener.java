/*
 * Completion handler that stops and then releases the finished MediaPlayer; the activity argument
 * is not kept, and a null player is ignored.
 */
package app.playback.listeners;

import android.media.MediaPlayer;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public PlaybackCompletionListener(PlaybackActivity playbackActivity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
