/*
 * Cancels every pending callback and message on the main activity's handler, then schedules
 * initRunnable 25 ms later, so repeated triggers collapse into one refresh.
 */
package app.device.action;

import com.lorvalin.mic.common.activity.MainActivity;

public class DelayedRefreshRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.removeCallbacksAndMessages(null);
        /** 刷新
         */
        this.activity.handler.postDelayed(this.activity.initRunnable, 25L);
    }
}
