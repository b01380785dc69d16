/*
 * A stateless singleton. Anything that is not an Activity, such as an application context, counts
 * as usable, and an Activity counts as gone once it is finishing or destroyed.
 */
package com.lorvalin.baselibrary.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether a context is an activity that is finishing or already destroyed.
 */
public final class ActivityCheckUtil {
    public static final ActivityCheckUtil INSTANCE = new ActivityCheckUtil();

    private ActivityCheckUtil() {
    }

    public boolean isFinishOrDestroy(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
