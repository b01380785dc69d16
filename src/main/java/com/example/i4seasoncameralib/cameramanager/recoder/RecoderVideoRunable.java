/*
 * Runs on its own thread as the consumer of a blocking queue. addFrame and finish may be called
 * from any thread, while run takes frames one at a time, scales each to the even-rounded size,
 * copies its pixels into one reused RGB picture and encodes it. A marker bitmap, compared by
 * identity, ends the loop. After that the encoder is finished and the delegate is told the outcome
 * on the recording thread.
 */
package com.example.i4seasoncameralib.cameramanager.recoder;

import android.graphics.Bitmap;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Encodes the queued frames into an H.264 MP4 file at a fixed frame rate, until the end is queued;
 * then tells the delegate whether any frame was written.
 */
public class RecoderVideoRunable implements Runnable {
    /**
     * A sentinel compared by reference, so no real frame of any size can end the loop.
     */
    private static final Bitmap END = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    private final LinkedBlockingQueue<Bitmap> frames = new LinkedBlockingQueue<>();
    private final int width;
    private final int height;
    private final int frameRate;
    private final String path;
    private final RecoderDelegate delegate;

    public RecoderVideoRunable(int width, int height, int frameRate, String path, RecoderDelegate delegate) {
        // the encoder takes even sizes
        this.width = width & ~1;
        // Clearing the low bit rounds odd sizes down: 481 becomes 480.
        this.height = height & ~1;
        this.frameRate = frameRate;
        this.path = path;
        this.delegate = delegate;
    }

    public void addFrame(Bitmap bitmap) {
        frames.add(bitmap);
    }

    public void finish() {
        frames.add(END);
    }

    @Override
    public void run() {
        boolean written = false;
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(new File(path), frameRate);
            // Allocated once and reused for every frame, so each frame must first be brought to
            // exactly width x height.
            int[] argb = new int[width * height];
            Picture picture = Picture.create(width, height, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            for (Bitmap frame = frames.take(); frame != END; frame = frames.take()) {
                Bitmap sized = frame.getWidth() == width && frame.getHeight() == height ? frame
                        : Bitmap.createScaledBitmap(frame, width, height, true);
                sized.getPixels(argb, 0, width, 0, 0, width, height);
                for (int i = 0; i < argb.length; i++) {
                    // The picture holds signed samples offset by 128, with R, G and B interleaved
                    // in plane 0: 255 is stored as 127 and 0 as -128.
                    rgb[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
                    rgb[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
                    rgb[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
                }
                encoder.encodeNativeFrame(picture);
                written = true;
            }
            encoder.finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure reports false, even one that comes after frames were encoded.
            written = false;
        }
        delegate.onRecoderAddFrameFinish(written);
    }

    public interface RecoderDelegate {
        void onRecoderAddFrameFinish(boolean recoderStatus);
    }
}
