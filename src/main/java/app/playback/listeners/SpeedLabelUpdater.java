/*
 * UI-thread runnable posted by LeXinInitTask that writes the activity's mZoomTime followed by "X"
 * into the tvTimeNum label; the checkNotNull call throws if the binding returns no such view.
 */
package app.playback.listeners;

import android.widget.TextView;

import com.lorvalin.mic.databinding.ActivityPlaybackLexinBinding;
import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedLabelUpdater implements Runnable {
    public final LeXinPlcyBackActivity activity;

    public SpeedLabelUpdater(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LeXinPlcyBackActivity activity = this.activity;
        TextView textView = ((ActivityPlaybackLexinBinding) activity.getBinding()).tvTimeNum;
        Intrinsics.checkNotNull(textView);
        textView.setText(activity.mZoomTime + "X");
    }
}
