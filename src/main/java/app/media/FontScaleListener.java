/*
 * Reacts to configuration changes of the application. When a positive font scale is reported, it
 * copies the resources' current scaledDensity into DensityAdapter.
 */
package app.media;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.density.DensityAdapter;

public class FontScaleListener implements ComponentCallbacks {
    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if(configuration != null && configuration.fontScale > 0) {
            // fontScale改变，更新density
            Resources resources = application.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Reads the value from the system metrics instead of the configuration, so the stored
            // scaledDensity follows the new font scale.
            DensityAdapter.scaledDensity = displayMetrics.scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {

    }
}
