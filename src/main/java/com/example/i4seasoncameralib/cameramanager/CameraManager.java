package com.example.i4seasoncameralib.cameramanager;

import android.content.Context;

/**
 * The camera library's facade: one instance for the process, started by the application.
 */
public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    public Context context;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context that the camera programme is started with.
     */
    public void initProgrammeSdk(Context context) {
        this.context = context.getApplicationContext();
    }
}
