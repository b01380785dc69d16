/*
 * A single shared holder: cameraCheckOnlineBack stores its argument in the public onlineStatus
 * field, which reads 0 until the first call.
 */
package com.example.i4seasoncameralib.cameramanager.reportlic;

/**
 * The licence report: keeps what the camera last answered when asked whether it is online.
 */
public class ReportLicInstance {
    private static final ReportLicInstance INSTANCE = new ReportLicInstance();

    public int onlineStatus;

    public static ReportLicInstance getInstance() {
        return INSTANCE;
    }

    public void cameraCheckOnlineBack(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
