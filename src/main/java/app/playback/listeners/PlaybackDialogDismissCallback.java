/*
 * Confirm handler attached by VideoListCallback to its error NotifyDialog: it calls the activity's
 * dismissNotifyDialog and then onBackPressed, so the error dialog is closed before the playback
 * screen is left.
 */
package app.playback.listeners;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.view.NotifyDialog;

public class PlaybackDialogDismissCallback implements NotifyDialog.OnConfirmListener {
    public final PlaybackActivity activity;

    public PlaybackDialogDismissCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public void onConfirm() {
        PlaybackActivity playbackActivity = this.activity;
        playbackActivity.dismissNotifyDialog();
        this.activity.onBackPressed();
    }
}
