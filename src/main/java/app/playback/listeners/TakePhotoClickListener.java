/*
 * Click handler that, unless the activity is recording, asks the activity's camera helper to save
 * a still to a new RemotePhotoStorage path, with PhotoSaveCallback handling the result.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.jieli.activity.MainUsbActivity;
import com.herohan.uvcapp.ICameraHelper;
import com.herohan.uvcapp.ImageCapture;

import app.media.RemotePhotoStorage;

import common.log.AppLog;

import java.io.File;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final MainUsbActivity activity;

    public TakePhotoClickListener(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No photo while a recording is running
        if (!activity.isRecording) {
            try {
                // PhotoSaveCallback parses the file name as a number, so this path must end in
                // digits plus ".png".
                File file = new File(RemotePhotoStorage.newPhotoFilePath());
                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file, 0).build();
                ICameraHelper cameraHelper = activity.cameraHelper;
                cameraHelper.takePicture(options, new PhotoSaveCallback(activity));
            } catch (Exception e) {
                // Any exception, a null cameraHelper included, is only logged, so a failed tap has
                // no visible effect.
                AppLog.log("TAG", e.getLocalizedMessage());
            }
        }
    }
}
