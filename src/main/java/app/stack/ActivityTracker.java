/*
 * Holds a stack of activities and a count of started activities, shared through one static
 * instance. The companion callbacks class mutates both fields directly.
 */
package app.stack;

import android.app.Activity;

import java.util.Stack;

public final class ActivityTracker {

    public static final ActivityTracker INSTANCE;
    public static final ActivityTracker shared = null;
    public final Stack<Activity> activities = new Stack<>();
    public int visibleCount;

    public static final class StackHolder {
        public static final ActivityTracker DEFAULT_STACK = new ActivityTracker();
        public static final StackHolder HOLDER = null;
    }

    static {
        // Only the static field DEFAULT_STACK is read here, so INSTANCE becomes the tracker
        // created when StackHolder initializes.
        ActivityTracker activityTracker = StackHolder.HOLDER.DEFAULT_STACK;
        INSTANCE = activityTracker;
    }
}
