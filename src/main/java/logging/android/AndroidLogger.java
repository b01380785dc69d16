/*
 * Routes EventBus Logger calls to android.util.Log, mapping java.util.logging levels to Android
 * priorities.
 */
package logging.android;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * 包装 Android Log
 * Level.OFF 不输出
 */
public class AndroidLogger implements Logger {

    /**
     * True when Class.forName can load android.util.Log, checked once at class initialization.
     */
    public static final boolean ANDROID_LOG_AVAILABLE;

    static {
        boolean android;
        try {
            Class.forName("android.util.Log");
            android =true;
        } catch (ClassNotFoundException e) {
            android = false;
        }
        ANDROID_LOG_AVAILABLE = android;
    }

    // tag 未使用,固定输出到 "EventBus"
    public AndroidLogger(String tag){
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus",msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable t) {
        if (level != Level.OFF) {
            // The stack trace follows the message on a new line within one log entry.
            Log.println(toAndroidPriority(level), "EventBus", msg + "\n" + Log.getStackTraceString(t));
        }
    }


    /**
     * Maps by intValue thresholds: FINER 400 gives VERBOSE, FINE 500 and CONFIG 700 give DEBUG,
     * INFO 800 gives INFO, WARNING 900 gives WARN, and SEVERE 1000 and above give ERROR.
     */
    public final int toAndroidPriority(Level level) {
        int value = level.intValue();
        {
            if (value < 800) { // below INFO
                if (value < 500) { // below FINE
                    return Log.VERBOSE;
                } else {
                    return Log.DEBUG;
                }
            } else {
                if (value < 900) { // below WARNING
                    return Log.INFO;
                } else if (value < 1000) { // below SEVERE
                    return Log.WARN;
                } else { // SEVERE and above
                    return Log.ERROR;
                }
            }
        }
    }

}
