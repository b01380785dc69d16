/*
 * Opens the private preferences file named after the package plus "_preferences", the name
 * Android's default preferences use.
 */
package app.shared.mic.data.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences file.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
