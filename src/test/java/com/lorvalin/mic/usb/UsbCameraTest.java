/*
 * Simulates plugging in a USB video-class camera. The test chooses the image the camera helper
 * serves, checks that the manifest sends ACTION_USB_DEVICE_ATTACHED to MainUsbActivity and that
 * its device filter names the same class, then opens that screen with the intent. A photo and a
 * short recording must then leave two non-empty files in DBManager's media, of types 1 and 2.
 */
package com.lorvalin.mic.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;

import com.herohan.uvcapp.CameraHelper;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.jieli.activity.MainUsbActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A USB microscope plugged in: Android starts the USB camera screen, which takes photos and
 * recordings into the local album.
 */
public class UsbCameraTest extends AppTestCase {

    @After
    public void unplug() {
        // Cleared after each test so that the image property does not carry over into later tests
        // in the same JVM.
        System.clearProperty(CameraHelper.SETTING_IMAGE);
    }

    @Test
    public void pluggingInTheMicroscopeStartsTheUsbScreenWhichSavesPhotosAndVideos() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The 64 x 48 PNG is the image that CameraHelper.SETTING_IMAGE points the camera at.
        File image = new File(app.getCacheDir(), "usb.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CameraHelper.SETTING_IMAGE, image.getPath());

        // What Android sends when a video-class (UVC) device is plugged in, and whom it sends it to.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 14, 0, 0, "maker",
                "microscope", "1.0", new UsbConfiguration[0], "1", false, false, false, false, true).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        Intent attach = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device);
        // GET_META_DATA is needed so that metaData holds the device-filter resource, stored under
        // the action's own name.
        ActivityInfo screen = app.getPackageManager().resolveActivity(attach, PackageManager.GET_META_DATA).activityInfo;
        assertEquals(MainUsbActivity.class.getName(), screen.name);
        XmlResourceParser filter = app.getResources().getXml(screen.metaData.getInt(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        // Skips through the filter XML until it reaches the usb-device element.
        while (!"usb-device".equals(filter.getName())) {
            filter.next();
        }
        // A missing class attribute gives -1 and fails the check against the class 14 the device
        // was built with.
        assertEquals(device.getDeviceClass(), filter.getAttributeIntValue(null, "class", -1));

        // The intent is made explicit for the screen that was resolved, so the activity opened is
        // the one the system would start.
        MainUsbActivity usb = open(MainUsbActivity.class, attach.setClassName(app, screen.name));
        // Each step waits on the state the previous one produces: the camera opens, the photo adds
        // a first row, recording starts, runs 300 ms, then stopping adds a second row.
        waitFor(() -> usb.isCameraOpened);
        tap(usb.getBinding().tvPic);
        waitFor(() -> media().size() == 1);
        tap(usb.getBinding().tvRecord);
        waitFor(() -> usb.isRecording);
        Thread.sleep(300);
        tap(usb.getBinding().tvRecord);
        waitFor(() -> media().size() == 2);
        for (MediaEntity item : media()) {
            assertTrue(new File(item.getPath()).length() > 0);
        }
        // The photo and the recording must carry different types, 1 and 2.
        assertEquals(Set.of(1, 2), media().stream().map(MediaEntity::getType).collect(Collectors.toSet()));
    }

    /**
     * This queries DBManager afresh on every call, so each waitFor poll sees newly saved rows.
     */
    private static List<MediaEntity> media() {
        return DBManager.getInstance().getAllMediaFile();
    }
}
