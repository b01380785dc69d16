/*
 * Receives the result of a single-photo download started by SaveImageTask, saves the bitmap as a
 * PNG under a new image Uri, and tells the user whether saving worked.
 */
package app.m2.picture.task;

import android.app.Activity;
import android.graphics.Bitmap;

import app.media.ToastHelper2;
import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import common.callback.SaveCallback;
import common.log.AppLog;
import image.storage.ImageStorage;

public final class ImageSaveCallback implements SaveCallback {
    public final M2PictureActivity activity;
    public final FileInfo info;

    public ImageSaveCallback(M2PictureActivity m2PictureActivity, FileInfo fileInfo) {
        this.activity = m2PictureActivity;
        this.info = fileInfo;
    }

    public void onFailure() {
        M2PictureActivity m2PictureActivity = this.activity;
        // The failure message names the photo by info.name.
        ToastHelper2.showErrorToast(m2PictureActivity, new StringBuilder("图片：").append((Object) this.info.name).append("下载失败").toString());
    }

    public void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        AppLog.info("tag", "下载陈宫");
        // The boolean from saveBitmap picks the message: true shows the savesuc string and
        // returns, false falls through to the app_video_save_fail string. Both are shown through
        // showErrorToast.
        if (ImageStorage.saveBitmap(bitmap, ImageStorage.createImageUri(this.activity, bitmap), Bitmap.CompressFormat.PNG)) {
            Activity activity2 = this.activity;
            ToastHelper2.showErrorToast(activity2, activity2.getString(R.string.savesuc));
            return;
        }

        Activity activity3 = this.activity;
        ToastHelper2.showErrorToast(activity3, activity3.getString(R.string.app_video_save_fail));
    }
}
