/*
 * Click handler on the picture screen that asks the user to confirm a delete. Confirming runs
 * PictureLaunchCallback, which starts deleting the current picture.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2PictureActivity;

import app.dialog.DeleteConfirmDialog;

public final class PictureMenuClick implements View.OnClickListener {
    public final M2PictureActivity activity;

    public PictureMenuClick(M2PictureActivity m2PictureActivity) {
        this.activity = m2PictureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2PictureActivity m2PictureActivity = this.activity;
        int defaultIndex = M2PictureActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2PictureActivity, "this$0");
        // The click only shows the dialog; nothing is deleted until the user confirms. A new
        // dialog and callback are built on each click.
        new DeleteConfirmDialog(m2PictureActivity, new PictureLaunchCallback(m2PictureActivity)).show();
    }
}
