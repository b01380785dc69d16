/*
 * Receives the camera permission result and, if granted, starts a photo capture with crop for the
 * avatar. The result goes to avatar.jpg in the app's external pictures folder, the same file the
 * gallery pick uses, so each new pick replaces the earlier one.
 */
package settings.widgets;

import android.net.Uri;
import android.os.Environment;

import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TakePhotoOptions;

public final class CameraPickConsumer implements Consumer {
    public final DangdangliSettingsActivity activity;

    public CameraPickConsumer(DangdangliSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Only take the avatar photo when the permission was granted
        if ((Boolean) o) {
            activity.imageUri = Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg"));
            // The activity configures takePhoto before options are set and the capture starts, so
            // all settings apply to this capture.
            activity.configureTakePhoto(activity.takePhoto);
            TakePhoto takePhoto = activity.takePhoto;
            TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
            // The library's own gallery is turned off and image correction is turned on for this
            // capture.
            builder.setWithOwnGallery(false);
            builder.setCorrectImage(true);
            takePhoto.setTakePhotoOptions(builder.create());
            // The capture writes to the activity's imageUri set above, using the activity's crop
            // options.
            activity.takePhoto.onPickFromCaptureWithCrop(activity.imageUri, activity.getCropOptions());
        }
    }
}
