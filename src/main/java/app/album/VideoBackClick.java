/*
 * Back button handler for the single video screen; it finishes that activity.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvalin.mic.m2.M2VideoActivity;

public final class VideoBackClick implements View.OnClickListener {
    public final M2VideoActivity activity;

    public VideoBackClick(M2VideoActivity m2VideoActivity) {
        this.activity = m2VideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M2VideoActivity m2VideoActivity = this.activity;
        int defaultIndex = M2VideoActivity.defaultIndex;
        // If the constructor was given a null activity, this call fails here rather than inside
        // finish().
        Intrinsics.checkNotNullParameter(m2VideoActivity, "this$0");
        m2VideoActivity.finish();
    }
}
