// Stands in for the UVC camera library's CameraHelper (com.herohan.uvcapp, a device library) and
// the USB camera behind it. The camera is plugged in while the setting usb.camera.image (a system
// property) names an image file: then it is attached when a state callback is set, its preview
// draws that image on the added surfaces ten times a second, a still is that image as a PNG, and a
// recording is that image, ten frames a second, as an H.264 MP4 (JCodec). It is no USB device of
// this machine, so the callbacks carry no UsbDevice (null). Callbacks come on the main thread.
package com.herohan.uvcapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.serenegiant.usb.IButtonCallback;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CameraHelper implements ICameraHelper {
    public static final String SETTING_IMAGE = "usb.camera.image";
    private static final int FRAME_RATE = 10;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Object, Surface> surfaces = new ConcurrentHashMap<>();
    private StateCallback stateCallback;
    private boolean opened;
    private volatile boolean previewing;
    private volatile boolean recording;
    private Thread previewThread;
    private Thread recordThread;

    private static Bitmap frame() {
        String path = System.getProperty(SETTING_IMAGE);
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    @Override
    public void setStateCallback(StateCallback callback) {
        stateCallback = callback;
        if (callback != null && frame() != null) {
            main.post(() -> callback.onAttach(null));
        }
    }

    @Override
    public void setButtonCallback(IButtonCallback callback) {
        // The camera has no buttons of its own here, so none is ever pressed.
    }

    @Override
    public void selectDevice(UsbDevice device) {
        if (stateCallback != null && frame() != null) {
            StateCallback callback = stateCallback;
            main.post(() -> callback.onDeviceOpen(device, true));
        }
    }

    @Override
    public void openCamera() {
        if (frame() == null) return;
        opened = true;
        StateCallback callback = stateCallback;
        if (callback != null) main.post(() -> callback.onCameraOpen(null));
    }

    @Override
    public void closeCamera() {
        stopRecording();
        stopPreview();
        if (!opened) return;
        opened = false;
        StateCallback callback = stateCallback;
        if (callback != null) main.post(() -> callback.onCameraClose(null));
    }

    @Override
    public void startPreview() {
        Bitmap image = frame();
        if (!opened || previewing || image == null) return;
        previewing = true;
        previewThread = new Thread(() -> {
            while (previewing) {
                for (Surface surface : surfaces.values()) draw(surface, image);
                try {
                    Thread.sleep(1000 / FRAME_RATE);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "uvc-preview");
        previewThread.start();
    }

    private static void draw(Surface surface, Bitmap image) {
        try {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(image, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException e) {
            // the surface went away between two frames
        }
    }

    @Override
    public void stopPreview() {
        previewing = false;
        if (previewThread != null) previewThread.interrupt();
        previewThread = null;
    }

    @Override
    public void addSurface(Object surface, boolean isRecordable) {
        // Only a SurfaceTexture is kept and isRecordable is ignored here, while the UVC library
        // also takes a Surface or SurfaceHolder; this stub drops any other object without a word.
        if (surface instanceof SurfaceTexture) surfaces.put(surface, new Surface((SurfaceTexture) surface));
    }

    @Override
    public void removeSurface(Object surface) {
        Surface removed = surfaces.remove(surface);
        if (removed != null) removed.release();
    }

    @Override
    public void takePicture(ImageCapture.OutputFileOptions options, ImageCapture.OnImageCaptureCallback callback) {
        Bitmap image = frame();
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                if (!opened || image == null) throw new IOException("camera is not open");
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
                main.post(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.file))));
            } catch (IOException e) {
                main.post(() -> callback.onError(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
            }
        }, "uvc-still").start();
    }

    @Override
    public void startRecording(VideoCapture.OutputFileOptions options, VideoCapture.OnVideoCaptureCallback callback) {
        Bitmap image = frame();
        if (!opened || recording || image == null) return;
        recording = true;
        recordThread = new Thread(() -> {
            try {
                int width = image.getWidth() & ~1, height = image.getHeight() & ~1;
                SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(options.file, FRAME_RATE);
                int[] argb = new int[width * height];
                image.getPixels(argb, 0, width, 0, 0, width, height);
                Picture picture = Picture.create(width, height, ColorSpace.RGB);
                byte[] rgb = picture.getPlaneData(0);
                for (int i = 0; i < argb.length; i++) {
                    rgb[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
                    rgb[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
                    rgb[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
                }
                main.post(callback::onStart);
                // at least one frame, then one for each tenth of a second until stopped
                do {
                    encoder.encodeNativeFrame(picture);
                    Thread.sleep(1000 / FRAME_RATE);
                } while (recording);
                encoder.finish();
                main.post(() -> callback.onVideoSaved(new VideoCapture.OutputFileResults(Uri.fromFile(options.file))));
            } catch (IOException | InterruptedException e) {
                main.post(() -> callback.onError(VideoCapture.ERROR_ENCODER, e.getMessage(), e));
            } finally {
                recording = false;
            }
        }, "uvc-record");
        recordThread.start();
    }

    @Override
    public void stopRecording() {
        recording = false;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void release() {
        closeCamera();
        for (Object surface : surfaces.keySet()) removeSurface(surface);
        stateCallback = null;
    }
}
