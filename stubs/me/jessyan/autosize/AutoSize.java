// Stand-in for AndroidAutoSize's AutoSize entry point: a small replacement that rescales DisplayMetrics per activity.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /** Starts adapting every activity of this application created from now on; a second call for it does nothing. */
    public static void checkAndInit(Application application) {
        AutoSizeConfig.getInstance().init(application);
    }

    /**
     * Sets density, densityDpi and scaledDensity of the activity's and the application's
     * DisplayMetrics so that the design size (in dp) spans the screen along the chosen side.
     */
    static void autoConvertDensity(Activity activity, Application application) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean baseOnWidth = config.isBaseOnWidth();
        float sizeInDp = 0;
        // Every activity is adapted here; AndroidAutoSize also lets an activity opt out by
        // implementing CancelAdapt, which this stub never checks.
        if (activity instanceof CustomAdapt) {
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        }
        if (sizeInDp <= 0) {
            sizeInDp = baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int sidePx = baseOnWidth ? screen.widthPixels : screen.heightPixels;
        if (sidePx <= 0 || sizeInDp <= 0) {
            return;
        }
        float density = sidePx / sizeInDp;
        float scaledDensity = density;
        if (!config.isExcludeFontScale()) {
            // keep the user's font scale on top of the new density
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            if (system.density > 0) {
                scaledDensity = density * (system.scaledDensity / system.density);
            }
        }
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(screen, density, densityDpi, scaledDensity);
        if (application != null) {
            apply(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        }
        if (config.isLog()) {
            Log.d("AutoSize", activity.getClass().getName() + ": " + (baseOnWidth ? "width " : "height ")
                    + sizeInDp + "dp -> density " + density + ", densityDpi " + densityDpi
                    + ", scaledDensity " + scaledDensity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
