/*
 * Static helpers for screen size and dp/px conversion. Each reads display metrics through the
 * application context of the app's static instance, so that instance must be set before any method
 * here runs.
 */
package app.media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorvalin.mic.MicroscopeApp;

import java.util.concurrent.atomic.AtomicInteger;

public class DisplayUtil {
    static {
        new AtomicInteger(1);
    }

    public static Context getAppContext() {
        return MicroscopeApp.instance.getApplicationContext();
    }

    /**
     * Fills a fresh DisplayMetrics from the default display of the window service, so the value is
     * in physical pixels.
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Divides by density and adds 0.5 before truncating, which rounds to nearest for non-negative
     * input: 100 px at density 2.75 gives 36.36 + 0.5, which becomes 36.
     */
    public static int pxToDp(int i) {
        return (int) ((i / getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Uses the same rounding: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(int i) {
        return (int) ((i * getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
