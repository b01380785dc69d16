/*
 * Click handler on the video screen that shows a download confirmation dialog. Confirming runs
 * VideoDownloadCallback, which opens a download dialog for the current video.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2VideoActivity;

import app.dialog.DownloadConfirmDialog;

public final class VideoDialogClick implements View.OnClickListener {
    public final M2VideoActivity activity;

    public VideoDialogClick(M2VideoActivity m2VideoActivity) {
        this.activity = m2VideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2VideoActivity m2VideoActivity = this.activity;
        int defaultIndex = M2VideoActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2VideoActivity, "this$0");
        // A new dialog and a new callback are created on each click.
        new DownloadConfirmDialog(m2VideoActivity, new VideoDownloadCallback(m2VideoActivity)).show();
    }
}
