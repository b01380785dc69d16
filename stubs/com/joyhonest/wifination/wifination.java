// Stands in for the Wi-Fi camera library com.joyhonest.wifination (a device library) and the camera
// behind it. The camera is on while the setting wifi.camera.image (a system property) names an
// image: after naInit its stream sends that image, cut to the zoom that naSetScal sets, as a Bitmap
// ten times a second (event "ReceiveBMP"); a snapshot writes the frame as a PNG and a recording the
// frames as an H.264 MP4 (JCodec), each told by "SavePhotoOK" (a two-digit type, then the path;
// an empty text when it failed), and the recording state by "SDStatus_Changed" (bit 2 while
// recording). Events go through AndroidEventBus by tag. The type is 00 for a snapshot and 01 for
// a recording: the app enters a 00 file as a picture (album type 1) and any other as a video
// (type 2), though its names and comments there call 00 a recording.
package com.joyhonest.wifination;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class wifination {
    public static final String SETTING_IMAGE = "wifi.camera.image";
    public static final String SSID = "WIFI-MIC";
    private static final int FRAME_RATE = 10;
    private static final Object lock = new Object();

    public static Context appContext;
    public static int backgroundId;
    private static boolean revBmp;
    private static boolean recordAudio;
    private static float scale = 1f;
    private static Thread stream;
    private static Bitmap frame;
    private static SequenceEncoder encoder;
    private static String recordPath;

    public static void F_AdjBackGround(Context context, int resId) {
        backgroundId = resId;
    }

    public static void naSetRevBmp(boolean receive) {
        revBmp = receive;
    }

    public static void naSetScal(float scal) {
        scale = scal;
    }

    public static void naSetRecordAudio(boolean audio) {
        // the camera has no microphone here, so recordings stay silent either way
        recordAudio = audio;
    }

    public static void naInit(String address) {
        String path = System.getProperty(SETTING_IMAGE);
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        synchronized (lock) {
            if (image == null || stream != null) return;
            stream = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    Bitmap zoomed = zoom(image);
                    synchronized (lock) {
                        frame = zoomed;
                        if (encoder != null) encode(zoomed);
                    }
                    if (revBmp) EventBus.getDefault().post(zoomed, "ReceiveBMP");
                    try {
                        Thread.sleep(1000 / FRAME_RATE);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "wifination-stream");
            stream.start();
        }
    }

    private static Bitmap zoom(Bitmap image) {
        if (scale <= 1f) return image;
        int w = Math.max(1, (int) (image.getWidth() / scale)), h = Math.max(1, (int) (image.getHeight() / scale));
        Bitmap part = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, image.getWidth(), image.getHeight(), true);
    }

    public static void naStop() {
        naStopRecord_All();
        synchronized (lock) {
            if (stream != null) stream.interrupt();
            stream = null;
            frame = null;
        }
    }

    public static void naGetWifiSSID() {
        if (stream != null) EventBus.getDefault().post(SSID, "onGetWiFiSSID");
    }

    public static void na4225_ReadStatus() {
        EventBus.getDefault().post(isPhoneRecording() ? 2 : 0, "SDStatus_Changed");
    }

    public static void naSnapPhoto(String path, int where) {
        Bitmap shot;
        synchronized (lock) {
            shot = frame;
        }
        String result = "";
        if (shot != null) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                result = "00" + path;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(result, "SavePhotoOK");
    }

    public static boolean isPhoneRecording() {
        synchronized (lock) {
            return encoder != null;
        }
    }

    public static void naStartRecord(String path, int where) {
        synchronized (lock) {
            if (frame == null || encoder != null) return;
            try {
                encoder = SequenceEncoder.createSequenceEncoder(new File(path), FRAME_RATE);
                recordPath = path;
            } catch (IOException e) {
                EventBus.getDefault().post("", "SavePhotoOK");
                return;
            }
        }
        EventBus.getDefault().post(2, "SDStatus_Changed");
    }

    public static void naStopRecord_All() {
        String result;
        synchronized (lock) {
            if (encoder == null) return;
            try {
                if (frame != null) encode(frame);
                encoder.finish();
                result = "01" + recordPath;
            } catch (IOException e) {
                result = "";
            }
            encoder = null;
        }
        EventBus.getDefault().post(0, "SDStatus_Changed");
        EventBus.getDefault().post(result, "SavePhotoOK");
    }

    private static void encode(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1, height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            rgb[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
            rgb[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
            rgb[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
        }
        try {
            encoder.encodeNativeFrame(picture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
