/*
 * Downloads one photo from a path, saves it as a PNG under a new image Uri, and counts it off
 * against the activity's selectedCount, which all tasks of a batch download share. Success and
 * failure both decrement the counter, so a failed photo does not hold the batch open. The task
 * that brings the counter to zero shows the completion toast and leaves edit mode. run only starts
 * the download, and the callbacks do the rest when ImageStorage reports back.
 */
package app.album;

import android.graphics.Bitmap;

import app.media.ToastHelper2;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureListActivity;
import common.callback.SaveCallback;
import common.log.AppLog;
import image.storage.ImageStorage;

/**
 * 照片下载任务
 */
public class ImageDownloadTask implements Runnable{
    public final M2PictureListActivity activity;
    public final String filePath;
    public final FileInfo info;

    public ImageDownloadTask(M2PictureListActivity m2PictureListActivity, String str, FileInfo fileInfo) {
        activity = m2PictureListActivity;
        filePath = str;
        info = fileInfo;
    }

    public void run() {
        ImageStorage.downloadImage(activity, filePath, new SaveCallback() {

            @Override
            public void onSuccess(Object obj) {
                Bitmap bitmap = (Bitmap) obj;
                AppLog.info("tag", "下载陈宫");

                ImageStorage.saveBitmap(bitmap, ImageStorage.createImageUri(ImageDownloadTask.this.activity, bitmap), Bitmap.CompressFormat.PNG);

                M2PictureListActivity m2PictureListActivity = ImageDownloadTask.this.activity;
                // Pre-decrement: if selectedCount is 1, it becomes 0 here and this task is the
                // last of the batch to finish.
                if (--m2PictureListActivity.selectedCount == 0) {
                    ToastHelper2.showSuccessToast(m2PictureListActivity, "下载完成");
                    m2PictureListActivity.setEditMode(false);
                }
            }

            @Override
            public void onFailure() {
                M2PictureListActivity m2PictureListActivity = ImageDownloadTask.this.activity;
                // The failure toast names the photo by info.name, and the shared counter is still
                // decremented below so the batch can complete.
                ToastHelper2.showErrorToast(m2PictureListActivity, new StringBuilder("图片：").append(ImageDownloadTask.this.info.name).append("下载失败").toString());

                if (--ImageDownloadTask.this.activity.selectedCount == 0) {
                    ToastHelper2.showSuccessToast(ImageDownloadTask.this.activity, "下载完成");
                    ImageDownloadTask.this.activity.setEditMode(false);
                }
            }
        });
    }}
