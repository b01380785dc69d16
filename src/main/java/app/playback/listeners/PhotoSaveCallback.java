/*
 * Handles the result of a camera capture. An error shows its message in a toast. A saved image has
 * its URI turned into a path, gets a database record on a new thread and a success toast, and the
 * path is passed to SavedFileHandler.
 */
package app.playback.listeners;

import android.widget.Toast;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.activity.MainUsbActivity;
import com.herohan.uvcapp.ImageCapture;

import app.media.ToastHelper2;
import app.util.file.SavedFileHandler;
import app.util.uri.UriPathUtils;

public final class PhotoSaveCallback implements ImageCapture.OnImageCaptureCallback {
    public final MainUsbActivity activity;

    public PhotoSaveCallback(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int imageCaptureError, String message, Throwable cause) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        String path = UriPathUtils.getPath(activity, output.getSavedUri());

        // Keeps the text after the last slash, e.g. "/a/b/12345.png" gives "12345.png".
        final int idx = path.lastIndexOf("/");
        String name = path.substring(idx + 1);

        // The file name is the capture time in milliseconds
        String cleanName = name.replace(".png", "");
        // Long.parseLong throws NumberFormatException if the name, minus ".png", is not a plain
        // number.
        long time = Long.parseLong(cleanName);

        new Thread(new InsertMediaTask(path, name, time)).start();
        ToastHelper2.showErrorToast(activity, activity.getString(R.string.savesuc));

        SavedFileHandler.onFileSaved(path);
    }
}
