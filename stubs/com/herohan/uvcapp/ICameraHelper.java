// Stands in for the UVC camera library's ICameraHelper (com.herohan.uvcapp, a device library): the
// app's handle on a USB camera.
package com.herohan.uvcapp;

import android.hardware.usb.UsbDevice;

import com.serenegiant.usb.IButtonCallback;

public interface ICameraHelper {

    interface StateCallback {
        void onAttach(UsbDevice device);

        void onDeviceOpen(UsbDevice device, boolean isFirstOpen);

        void onCameraOpen(UsbDevice device);

        void onCameraClose(UsbDevice device);

        void onDeviceClose(UsbDevice device);

        void onDetach(UsbDevice device);
    }

    void setStateCallback(StateCallback callback);

    void setButtonCallback(IButtonCallback callback);

    void selectDevice(UsbDevice device);

    void openCamera();

    void closeCamera();

    void startPreview();

    void stopPreview();

    void addSurface(Object surface, boolean isRecordable);

    void removeSurface(Object surface);

    void takePicture(ImageCapture.OutputFileOptions options, ImageCapture.OnImageCaptureCallback callback);

    void startRecording(VideoCapture.OutputFileOptions options, VideoCapture.OnVideoCaptureCallback callback);

    void stopRecording();

    boolean isRecording();

    void release();
}
