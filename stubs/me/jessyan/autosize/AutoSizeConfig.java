// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the design size and flags, and adapts activities as they are created.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private boolean log;
    private boolean excludeFontScale;
    /**
     * Height is the default side in this stub, whereas AndroidAutoSize adapts against the width
     * unless told otherwise.
     */
    private boolean baseOnWidth = false;
    /**
     * Fixed defaults replace the design_width_in_dp and design_height_in_dp manifest meta-data
     * that AndroidAutoSize reads when it initialises.
     */
    private int designWidthInDp = 360;
    private int designHeightInDp = 812;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    synchronized void init(final Application app) {
        if (application == app || app == null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSize.autoConvertDensity(activity, app);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // another activity may have rescaled the shared application metrics meanwhile
                AutoSize.autoConvertDensity(activity, app);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    boolean isLog() {
        return log;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        return designHeightInDp;
    }
}
