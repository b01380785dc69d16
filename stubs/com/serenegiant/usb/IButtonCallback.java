// Stands in for the UVC camera library's IButtonCallback (com.serenegiant.usb, a device library):
// told when a button on the camera is pressed or let go.
package com.serenegiant.usb;

public interface IButtonCallback {
    void onButton(int button, int state);
}
