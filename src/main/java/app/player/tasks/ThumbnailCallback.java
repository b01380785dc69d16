/*
 * Both methods have empty defaults, so a listener overrides only the ones it needs.
 */
package app.player.tasks;

import android.graphics.Bitmap;

import app.thumb.ThumbnailInfo;

/**
 * Told of a recorded video's thumbnail, or why there is none.
 */
public interface ThumbnailCallback {
    default void onThumbnail(Bitmap bitmap, ThumbnailInfo info) {
    }

    default void onError(String message) {
    }
}
