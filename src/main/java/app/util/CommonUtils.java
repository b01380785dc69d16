/*
 * Static helpers with one shared field, thumbnailCallback, which ThumbnailDecodeTask and
 * onThumbnailError both read to report results.
 */
package app.util;

import android.graphics.Bitmap;

import app.player.tasks.ThumbnailCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Saving pictures, reading numbers from bytes, downloading, and the one listener of recorded
 * videos' thumbnails.
 */
public class CommonUtils {
    public static ThumbnailCallback thumbnailCallback;

    /** Writes the bitmap to path (its folder made if missing); false when it can't. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is passed, which PNG ignores. try-with-resources closes the stream
            // whether or not compress succeeds.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The four bytes as an unsigned number, the first byte lowest when littleEndian. */
    public static long bytesToLong(byte[] bytes, boolean littleEndian) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            // Example: {1, 0, 0, 0} gives 1 when littleEndian and 16777216 otherwise. The & 0xFF
            // keeps a negative byte from spreading sign bits into the result.
            value = value << 8 | bytes[littleEndian ? 3 - i : i] & 0xFF;
        }
        return value;
    }

    public static void onThumbnailError(String message) {
        ThumbnailCallback callback = thumbnailCallback;
        if (callback != null) {
            callback.onError(message);
        }
    }

    /** Gets the url on OkHttp's threads; the answer goes to callback. */
    public static void download(String url, Callback callback) {
        // A new OkHttpClient is built per call. enqueue returns at once, and the callback runs on
        // an OkHttp worker thread, not the main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
