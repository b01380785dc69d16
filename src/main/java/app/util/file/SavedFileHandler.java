/*
 * Asks Android's media scanner to index one path through the application context, with no MIME
 * type and no completion listener.
 */
package app.util.file;

import android.media.MediaScannerConnection;

import com.lorvalin.mic.MicroscopeApp;

/**
 * Tells the media scanner about a file the app has just saved.
 */
public class SavedFileHandler {

    public static void onFileSaved(String path) {
        MediaScannerConnection.scanFile(MicroscopeApp.instance, new String[]{path}, null, null);
    }
}
