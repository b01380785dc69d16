/*
 * Back button handler for the single picture screen; it finishes that activity.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2PictureActivity;

public final class PictureBackClick implements View.OnClickListener {
    public final M2PictureActivity activity;

    public PictureBackClick(M2PictureActivity m2PictureActivity) {
        this.activity = m2PictureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2PictureActivity m2PictureActivity = this.activity;
        int defaultIndex = M2PictureActivity.defaultIndex;
        // If the constructor was given a null activity, this call fails here rather than inside
        // finish().
        Intrinsics.checkNotNullParameter(m2PictureActivity, "this$0");
        m2PictureActivity.finish();
    }
}
