/*
 * Callbacks for the licence check's result, for brunLicBegin with a licence string, and for an
 * online check.
 */
package com.example.i4seasoncameralib.cameramanager.reportlic;

/**
 * What the licence report asks of the camera programme.
 */
public interface IReportDelegate {
    void reportReult(boolean checkResult);

    void brunLicBegin(String license);

    void cameraCheckOnline();
}
