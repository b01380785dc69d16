/*
 * Receives the storage permission result and, if granted, opens a gallery pick with crop for the
 * avatar. It targets the same avatar.jpg in the app's external pictures folder as the camera pick,
 * so the later pick overwrites the earlier one.
 */
package settings.widgets;

import android.net.Uri;
import android.os.Environment;

import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TakePhotoOptions;

public final class GalleryPickConsumer implements Consumer {
    public final DangdangliSettingsActivity activity;

    public GalleryPickConsumer(DangdangliSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Only pick the avatar when the permission was granted
        if ((Boolean) o) {
            activity.imageUri = Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg"));
            // Configuration comes before setting options and starting the pick, so the pick uses
            // these settings.
            activity.configureTakePhoto(activity.takePhoto);
            TakePhoto takePhoto = activity.takePhoto;
            TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
            // The library's own gallery is turned off and image correction is turned on.
            builder.setWithOwnGallery(false);
            builder.setCorrectImage(true);
            takePhoto.setTakePhotoOptions(builder.create());
            // The chosen image is cropped into imageUri using the activity's crop options.
            activity.takePhoto.onPickFromGalleryWithCrop(activity.imageUri, activity.getCropOptions());
        }
    }
}
