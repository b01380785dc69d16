/*
 * Keeps at most one recording running at a time. startRecoder ends any current recording and
 * starts a fresh RecoderVideoRunable on its own thread, addRecoderFrame queues frames into it, and
 * stopRecoder queues the end. All three are synchronized on the single instance, so no frame can
 * be added to a recorder while it is being swapped out.
 */
package com.example.i4seasoncameralib.cameramanager.recoder;

import android.graphics.Bitmap;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.util.LibImageUtil;

/**
 * The one recording of the process: frames added between start and stop go into its video file.
 */
public class I4seasonRecoderInstanse {
    private static final I4seasonRecoderInstanse INSTANCE = new I4seasonRecoderInstanse();

    private RecoderVideoRunable recoder;
    private boolean circle;

    public static I4seasonRecoderInstanse getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a recording of width x height frames into path; circle cuts each frame round. The
     * fourth argument is passed as false by the library; no other meaning of it is known.
     */
    public synchronized void startRecoder(int width, int height, boolean circle, boolean reserved, String path,
                                          RecoderVideoRunable.RecoderDelegate delegate) {
        // Ends any running recording first; the lock is reentrant, so this call to the
        // synchronized stopRecoder does not block.
        stopRecoder();
        this.circle = circle;
        recoder = new RecoderVideoRunable(width, height, CameraConstant.RECODER_FRAMERATE, path, delegate);
        new Thread(recoder, "recoder").start();
    }

    public synchronized void addRecoderFrame(Bitmap bitmap) {
        if (recoder == null || bitmap == null) {
            return;
        }
        // In circle mode each frame becomes its centre square cut to a disc, so a square frame is
        // queued and the encoder then scales it to width x height.
        recoder.addFrame(circle ? LibImageUtil.toRoundBitmap(LibImageUtil.cropBitmap(bitmap)) : bitmap);
    }

    public synchronized void stopRecoder() {
        if (recoder != null) {
            // finish only queues the end marker, so this returns at once; the file is completed
            // later on the recording thread, which then calls the delegate.
            recoder.finish();
            recoder = null;
        }
    }
}
