/*
 * Click handler on the album screen that opens the picture list screen through an explicit intent
 * built from the held activity. AlbumVideoClick does the same for videos.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.lorvalin.mic.m2.M2AlbumActivity;
import com.lorvalin.mic.m2.M2PictureListActivity;

public final class AlbumPictureClick implements View.OnClickListener {
    public final M2AlbumActivity activity;

    public AlbumPictureClick(M2AlbumActivity m2AlbumActivity) {
        this.activity = m2AlbumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2AlbumActivity m2AlbumActivity = this.activity;
        int defaultIndex = M2AlbumActivity.defaultIndex;
        // If the constructor was given a null activity, this call fails before any intent is
        // built.
        Intrinsics.checkNotNullParameter(m2AlbumActivity, "this$0");
        m2AlbumActivity.startActivity(new Intent(m2AlbumActivity, (Class<?>) M2PictureListActivity.class));
    }
}
