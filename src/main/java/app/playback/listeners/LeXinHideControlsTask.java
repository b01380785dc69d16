/*
 * Runnable that clears the activity handler's queue and then schedules the activity's
 * operateShowLoading runnable to run 25 ms later.
 */
package app.playback.listeners;

import android.os.Handler;

import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LeXinHideControlsTask implements Runnable {
    public final LeXinPlcyBackActivity activity;

    public LeXinHideControlsTask(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LeXinPlcyBackActivity activity = this.activity;
        Handler handler = activity.handler;
        Intrinsics.checkNotNull(handler);
        // A null token removes every pending callback and message, so an earlier
        // operateShowLoading is dropped before the new one is posted and only one stays queued.
        handler.removeCallbacksAndMessages(null);
        Handler handler2 = activity.handler;
        Intrinsics.checkNotNull(handler2);
        handler2.postDelayed(activity.operateShowLoading, 25);
    }
}
