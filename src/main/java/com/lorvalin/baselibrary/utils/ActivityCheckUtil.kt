package com.lorvalin.baselibrary.utils

import android.app.Activity
import android.content.Context

/**
 * Tells whether a context is an activity that is finishing or already destroyed.
 */
object ActivityCheckUtil {
    fun isFinishOrDestroy(context: Context?): Boolean {
        val activity = context as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }
}
