/*
 * Shows the video view and hides the loading indicator when the activity reports its camera open;
 * otherwise it hides only the video view.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.databinding.ActivityPlaybackUsbBinding;
import com.lorvalin.mic.jieli.activity.MainUsbActivity;

public final class VideoVisibilityTask implements Runnable {
    public final MainUsbActivity activity;

    public VideoVisibilityTask(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Changes views, so it must run on the UI thread; when the camera is closed, the loading
        // indicator keeps its current state.
        if (activity.isCameraOpened) {
            ((ActivityPlaybackUsbBinding) activity.getBinding()).video.setVisibility(View.VISIBLE);
            ((ActivityPlaybackUsbBinding) activity.getBinding()).playbackRtStreamLoading.setVisibility(View.GONE);
        } else {
            ((ActivityPlaybackUsbBinding) activity.getBinding()).video.setVisibility(View.GONE);
        }
    }
}
