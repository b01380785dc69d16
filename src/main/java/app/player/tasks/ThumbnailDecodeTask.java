/*
 * A Runnable that decodes a frame's bytes into a bitmap, writes it as PNG next to the video, and
 * reports through CommonUtils's shared thumbnail callback.
 */
package app.player.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.thumb.ThumbnailInfo;
import app.util.CommonUtils;

/**
 * Decodes a recorded video's first frame and saves it beside the video as its thumbnail (the
 * album shows a.avi through a.png), then tells the thumbnail callback.
 */
public class ThumbnailDecodeTask implements Runnable {
    public final byte[] data;
    public final ThumbnailInfo info;

    public ThumbnailDecodeTask(byte[] data, ThumbnailInfo info) {
        this.data = data;
        this.info = info;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // A null decode or a failed save sends one error and stops. Otherwise "a.avi" is written
        // as "a.png".
        if (bitmap == null || !CommonUtils.saveBitmap(bitmap, info.path.replace(".avi", ".png"), Bitmap.CompressFormat.PNG)) {
            CommonUtils.onThumbnailError("thumbnail can't be decoded.");
            return;
        }
        // Read into a local once, so a callback that is cleared meanwhile is not called through
        // null.
        ThumbnailCallback callback = CommonUtils.thumbnailCallback;
        if (callback != null) {
            callback.onThumbnail(bitmap, info);
        }
    }
}
