// Stand-in for the crash-report service's SDK (inlined in MicroscopeApp.initBugly); it reports nothing.
package b.o.a.f;

import android.util.Log;

import java.util.Locale;

/** SDK logger, writing to android.util.Log under the tag "CrashReport". */
public class p0 {
    private static final String TAG = "CrashReport";

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    /** info */
    public static boolean b(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
        return true;
    }

    /** debug */
    public static boolean e(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
        return true;
    }

    /** warning */
    public static boolean h(String msg, Object... args) {
        Log.w(TAG, format(msg, args));
        return true;
    }

    /** Logs a throwable; returns true when it was logged. */
    public static boolean c(Throwable t) {
        if (t == null) {
            return false;
        }
        Log.w(TAG, String.valueOf(t.getMessage()), t);
        return true;
    }
}
