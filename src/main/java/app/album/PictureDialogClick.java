/*
 * Click handler on the picture screen that shows a download confirmation dialog. Confirming runs
 * PictureDownloadCallback, which saves the current picture unless a local copy already exists.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2PictureActivity;

import app.dialog.DownloadConfirmDialog;

public final class PictureDialogClick implements View.OnClickListener {
    public final M2PictureActivity activity;

    public PictureDialogClick(M2PictureActivity m2PictureActivity) {
        this.activity = m2PictureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2PictureActivity m2PictureActivity = this.activity;
        int defaultIndex = M2PictureActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2PictureActivity, "this$0");
        // A new dialog and a new callback are built on each click, both bound to this activity.
        new DownloadConfirmDialog(m2PictureActivity, new PictureDownloadCallback(m2PictureActivity)).show();
    }
}
