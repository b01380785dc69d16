/*
 * A Runnable that starts downloading the photo at path for the photo screen and hands the bitmap,
 * or the failure, to ImageSaveCallback, which saves it and reports to the user.
 */
package app.m2.picture.task;

import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import image.storage.ImageStorage;

public final class SaveImageTask implements Runnable {
    public final M2PictureActivity activity;
    public final String path;
    public final FileInfo info;

    public SaveImageTask(M2PictureActivity m2PictureActivity, String str, FileInfo fileInfo) {
        this.activity = m2PictureActivity;
        this.path = str;
        this.info = fileInfo;
    }

    @Override
    public final void run() {
        M2PictureActivity m2PictureActivity = activity;
        String str = path;
        FileInfo fileInfo = info;
        ImageStorage.downloadImage(m2PictureActivity, str, new ImageSaveCallback(m2PictureActivity, fileInfo));
    }
}
