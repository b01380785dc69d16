/*
 * Confirm handler for the playback activity's videoDialog: it dismisses that dialog first and then
 * leaves the screen through onBackPressed.
 */
package app.playback.listeners;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.view.NotifyDialog;

public class PlaybackDialogCallback implements NotifyDialog.OnConfirmListener {
    public final PlaybackActivity activity;

    public PlaybackDialogCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.videoDialog.dismiss();
        this.activity.onBackPressed();
    }
}
