// Stand-in for the Jieli media library's (not in the first commit) FrameCodec, the frame decoder:
// nativeConvert decodes a JPEG frame into a Bitmap of the size asked (scaled when it differs) and
// hands it with its path to the listeners (c) on the main thread (d); false when the data is no
// picture.
package com.jieli.media.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public class FrameCodec {
    public HashSet<a> c = new HashSet<>();
    public final Handler d = new Handler(Looper.getMainLooper());

    /** A listener of the decoded frames. */
    public interface a {
        default void onCompleted(Bitmap bitmap, String path) {
        }
    }

    public boolean nativeConvert(byte[] data, int length, int width, int height, String path) {
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, length);
        if (decoded == null) {
            return false;
        }
        Bitmap bitmap = width > 0 && height > 0 && (decoded.getWidth() != width || decoded.getHeight() != height)
                ? Bitmap.createScaledBitmap(decoded, width, height, true) : decoded;
        d.post(() -> {
            HashSet<a> listeners = c;
            if (listeners != null) {
                for (a listener : new HashSet<>(listeners)) {
                    if (listener != null) {
                        listener.onCompleted(bitmap, path);
                    }
                }
            }
        });
        return true;
    }

    public void nativeRelease() {
        d.removeCallbacksAndMessages(null);
    }
}
