/*
 * Sets up logging once and, only in the app's main process, registers activity-tracking lifecycle
 * callbacks. It also pins the application's font scale at 1.0, so the system font size setting
 * does not change text.
 */
package cn.priridex.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import app.stack.ActivityTracker
import app.stack.ActivityTrackerCallbacks
import common.log.AppLog

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val debug = !"release".equals("release", true)
        if (!AppLog.initialized) {
            AppLog.debug = debug
            AppLog.initialized = true
        }

        // 判断是否是主进程
        val pid = android.os.Process.myPid()
        // The main process carries the package's configured processName; an exception or an empty
        // name ends onCreate without registering callbacks.
        var barName: String? = null
        try {
            val appProcessInfo = packageManager.getApplicationInfo(packageName, 0)
            barName = appProcessInfo.processName    // 这就是本包名的进程名
        } catch (e: Exception) {
            barName = ""
        }
        if (TextUtils.isEmpty(barName)) return
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcessList: MutableList<ActivityManager.RunningAppProcessInfo> = manager.getRunningAppProcesses()
        var isMainProcess = false
        // Looks up this pid among the running processes; if it is absent, isMainProcess stays
        // false and onCreate returns.
        for (processInfo in runningProcessList) {
            if (processInfo.pid == pid) {
                isMainProcess = processInfo.processName == barName
                break
            }
        }
        if (!isMainProcess) return

        registerActivityLifecycleCallbacks(ActivityTrackerCallbacks(ActivityTracker.INSTANCE))
        applicationContext
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration: Configuration = res.configuration
        // Any non-default scale, for example 1.3, is reset to 1.0 and written back with
        // updateConfiguration on every getResources call.
        if (configuration != null && configuration.fontScale != 1.0f) { //非默认值
            configuration.fontScale = 1.0f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Reading resources calls the override above, which reapplies the 1.0 scale before the
            // new configuration is handled.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }
}
