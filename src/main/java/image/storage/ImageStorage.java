/*
 * Downloads pictures from a device and saves bitmaps into the gallery folder. downloadImage blocks
 * its calling thread and reports back on the main looper. createImageUri picks a file name not yet
 * taken; saveBitmap writes to that path and then asks the media scanner to index the file.
 */
package image.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.media.MediaScanHelper;
import com.lorvalin.mic.MicroscopeApp;
import common.callback.SaveCallback;

/**
 * Pictures downloaded from a device and saved to the phone's gallery.
 */
public class ImageStorage {
    /**
     * Downloads the picture at url on the calling thread; the callback runs on the main thread with
     * the decoded Bitmap, or its failure.
     */
    public static void downloadImage(Context context, String url, SaveCallback callback) {
        Bitmap bitmap = null;
        try {
            // This is network I/O on the caller's thread; Android throws
            // NetworkOnMainThreadException if that thread is the main one.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(20000);
            // Any status other than 200 leaves bitmap null, which ends in onFailure.
            if (connection.getResponseCode() == 200) {
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream returns null for data it cannot decode, which also ends in
                    // onFailure.
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into a variable assigned once, because a lambda can capture only effectively
        // final locals.
        Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        });
    }

    /** A new picture file in the gallery folder; its file Uri. */
    public static Uri createImageUri(Context context, Bitmap bitmap) {
        File folder = new File(MediaScanHelper.galleryDir);
        // The result is not checked; mkdirs returns false when the folder already exists.
        folder.mkdirs();
        // The timestamp runs to milliseconds, and Locale.US keeps its digits ASCII on every
        // device.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        File file = new File(folder, name + ".png");
        // Appends _1, _2, … until a free name is found: if IMG_<stamp>.png exists, the next try is
        // IMG_<stamp>_1.png.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ".png");
        }
        return Uri.fromFile(file);
    }

    /**
     * Writes the picture into the file that uri (from createImageUri) names, then asks the media
     * scanner to enter that file in the gallery.
     */
    public static boolean saveBitmap(Bitmap bitmap, Uri uri, Bitmap.CompressFormat format) {
        boolean saved;
        try (OutputStream out = new FileOutputStream(uri.getPath())) {
            // For PNG the quality argument is ignored, since PNG is lossless.
            saved = bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A write error returns before the scan, so no file is indexed.
            return false;
        }
        // The scan runs even when compress returned false; passing null for MIME types lets the
        // scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(MicroscopeApp.instance, new String[]{uri.getPath()}, null, null);
        return saved;
    }
}
