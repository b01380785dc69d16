/*
 * Wraps android.util.Log under five level names. Only log and debug check the debug flag, and
 * initialized is not read here.
 */
package common.log;

import android.util.Log;

/**
 * The app's one log facade. debug and initialized are set once by BaseApplication; debug stays false
 * in release builds, so log and debug print nothing there while info, warn and error always do.
 */
public final class AppLog {
    public static boolean debug;
    public static boolean initialized;

    private AppLog() {
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null msg into the text "null", so Log never receives null.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        // Not gated by debug, so this prints in every build.
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
