/*
 * Keeps an activity tracker in step with the application's activity lifecycle and logs each event.
 * Created activities are pushed onto the tracker's stack and destroyed ones removed, while start
 * and stop move the visible count up and down. When that count moves from 0 to 1 a foreground
 * message is logged, and when it returns to 0 a background message is logged. The tracker is
 * shared state owned outside this class, and these callbacks update it without synchronization.
 */
package app.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import common.log.AppLog;

public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker stack;

    public ActivityTrackerCallbacks(ActivityTracker activityTracker) {
        this.stack = activityTracker;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLog.log("ActivityStackMgr", activity + " create");
        // The stack keeps creation order, so the most recently created live activity is on top.
        this.stack.activities.push(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        AppLog.log("ActivityStackMgr", activity + " destroy");
        // Stack.remove drops the first matching entry wherever it sits, so an activity destroyed
        // out of order is still removed.
        this.stack.activities.remove(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        AppLog.log("ActivityStackMgr", activity + " pause");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        AppLog.log("ActivityStackMgr", activity + " resume");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppLog.log("ActivityStackMgr", activity + " saveInstanceState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // The count rises on every start, so a stop must follow each start for 0 to mean the app
        // is in the background.
        this.stack.visibleCount++;
        AppLog.log("ActivityStackMgr", activity + " start visible count = " + this.stack.visibleCount);
        // Only the transition from 0 to 1 counts as entering the foreground; a second activity
        // starting while one is visible only logs the new count.
        if (this.stack.visibleCount == 1) {
            AppLog.log("ActivityStackMgr", "应用切到前台");
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // Decrementing before the check means the last stop brings the count to 0 and logs the
        // move to the background.
        this.stack.visibleCount--;
        AppLog.log("ActivityStackMgr", activity + " stop visible count = " + this.stack.visibleCount);
        if (this.stack.visibleCount == 0) {
            AppLog.log("ActivityStackMgr", "应用退到后台");
        }
    }
}
