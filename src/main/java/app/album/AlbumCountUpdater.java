/*
 * Writes the current sizes of the shared primary and secondary file lists into the album screen's
 * two count labels: the primary size goes to tvCount2 and the secondary size to tvCount. It
 * changes views, so it has to run on the UI thread; MediaFileResponse posts it with runOnUiThread
 * after the device reports success.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import com.lorvalin.mic.databinding.ActivityM2AlbumBinding;
import com.lorvalin.mic.m2.M2AlbumActivity;

import java.util.ArrayList;

import app.player.tasks.FileListManager;

public final class AlbumCountUpdater implements Runnable {
    public final M2AlbumActivity activity;

    public AlbumCountUpdater(M2AlbumActivity m2AlbumActivity) {
        this.activity = m2AlbumActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        M2AlbumActivity m2AlbumActivity = this.activity;
        int defaultIndex = M2AlbumActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2AlbumActivity, "this$0");
        ((ActivityM2AlbumBinding) m2AlbumActivity.getBinding()).tvCount2.setText(String.valueOf(((ArrayList) FileListManager.getInstance().getPrimaryFiles()).size()));
        ((ActivityM2AlbumBinding) m2AlbumActivity.getBinding()).tvCount.setText(String.valueOf(((ArrayList) FileListManager.getInstance().getSecondaryFiles()).size()));
    }
}
