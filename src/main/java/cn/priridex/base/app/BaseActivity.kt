/*
 * Works around orientation handling for translucent or floating windows on API 26 and hides the
 * soft keyboard when the activity is destroyed. isTranslucentOrFloating feeds both overrides:
 * setRequestedOrientation skips the call on that version, and onCreate clears the declared
 * orientation before the framework's onCreate runs.
 */
package cn.priridex.base.app

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import common.log.AppLog

open class BaseActivity : FragmentActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Only API 26 itself is checked, so 27 and later take the normal path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            AppLog.log("BaseActivity", "setRequestedOrientation: 在8.0手机上，透明或悬浮activity，禁用此方法")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            AppLog.log("BaseActivity", "onCreate: 强制设定方向为不固定，防止在8.0手机上崩溃")
            // Reflection on Activity.mActivityInfo sets screenOrientation to unspecified; if this
            // fails, the error is only printed and onCreate continues.
            try {
                val activityClass: Class<Activity> = Activity::class.java
                val activityInfo = activityClass.getDeclaredField("mActivityInfo")
                activityInfo.isAccessible = true
                (activityInfo[this] as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                activityInfo.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Calls the hidden static ActivityInfo.isTranslucentOrFloating on the window's style
     * attributes; any reflection failure returns false, so both workarounds stay off.
     */
    fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val ta = window.windowStyle
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            result = method.invoke(null, ta) as Boolean
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun onDestroy() {
        // Hides the keyboard through the focused view's window token; if no view has focus,
        // nothing is done.
        val v = this.currentFocus
        if (v != null) {
            val inputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
        }
        super.onDestroy()
    }
}
