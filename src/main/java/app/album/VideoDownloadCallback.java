/*
 * Runs when the user confirms a video download. If the screen has a current file, it puts that
 * FileInfo as a parcelable under "file_info" in a new DownloadDialog's arguments and shows the
 * dialog with the tag "DownloadDialog".
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import com.lorvalin.mic.m2.model.DownloadDialog;

import app.dialog.ValueCallback;

public final class VideoDownloadCallback implements ValueCallback {
    public final M2VideoActivity activity;

    public VideoDownloadCallback(M2VideoActivity m2VideoActivity) {
        this.activity = m2VideoActivity;
    }

    @Override // app.dialog.ValueCallback
    public final void accept(Object obj) {
        M2VideoActivity m2VideoActivity = this.activity;
        Void value = (Void) obj;
        int defaultIndex = M2VideoActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2VideoActivity, "this$0");
        FileInfo fileInfo = m2VideoActivity.getCurrentFile();
        // When there is no current file, nothing happens and the confirmation is dropped.
        if (fileInfo != null) {
            DownloadDialog downloadDialog = new DownloadDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("file_info", fileInfo);
            // The arguments are set before show(), because a fragment's arguments cannot be
            // replaced once it is added and its state is saved.
            downloadDialog.setArguments(bundle);
            Intrinsics.checkNotNullExpressionValue(downloadDialog, "newInstance(fileInfo)");
            downloadDialog.show(m2VideoActivity.getSupportFragmentManager(), "DownloadDialog");
        }
    }
}
