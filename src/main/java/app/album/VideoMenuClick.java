/*
 * Click handler on the video screen that asks the user to confirm a delete. Confirming runs
 * VideoLaunchCallback, which deletes the current video.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2VideoActivity;

import app.dialog.DeleteConfirmDialog;

public final class VideoMenuClick implements View.OnClickListener {
    public final M2VideoActivity activity;

    public VideoMenuClick(M2VideoActivity m2VideoActivity) {
        this.activity = m2VideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2VideoActivity m2VideoActivity = this.activity;
        int defaultIndex = M2VideoActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2VideoActivity, "this$0");
        // The click only shows the dialog, built new each time; nothing is deleted until the user
        // confirms.
        new DeleteConfirmDialog(m2VideoActivity, new VideoLaunchCallback(m2VideoActivity)).show();
    }
}
