/*
 * Reports how a download ended; ImageStorage.downloadImage calls exactly one of the two methods,
 * on the main thread.
 */
package common.callback;

/**
 * The end of a download: the result, or a failure.
 */
public interface SaveCallback {
    /**
     * In ImageStorage the result is the decoded Bitmap.
     */
    void onSuccess(Object result);

    void onFailure();
}
