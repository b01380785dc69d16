/*
 * Fetches one task's bitmap, caches it and shows it. The fetcher is chosen by the address prefix.
 */
package lib.media.image.loader.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import image.fetch.Fetcher;
import image.fetch.HttpFetcher;
import image.fetch.LocalFetcher;
import image.loader.ImageTask;

/**
 * Loads one ImageTask on the loader's executor: fetched by its address's scheme, kept in the
 * memory cache and shown in the task's view on the main thread.
 */
public class ImageRunnable implements Runnable {
    public final ImageTask task;

    public ImageRunnable(ImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        String url = task.source.getUrl();
        // Only an address starting with the file prefix is read locally; a null address or any
        // other prefix goes to HttpFetcher.
        Fetcher fetcher = url != null && url.startsWith(Fetcher.Scheme.FILE.prefix) ? new LocalFetcher() : new HttpFetcher();
        Bitmap bitmap;
        try {
            bitmap = (Bitmap) fetcher.fetch(task);
        } catch (IOException e) {
            e.printStackTrace();
            // On a fetch failure or a null bitmap, nothing is cached and the view keeps its
            // current image.
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The bitmap is cached under its URL before it is posted, so a later request can find it
        // even before it is shown.
        task.memoryCache.put(url, bitmap);
        // Posted to the main looper because views may only be changed on the UI thread, and this
        // code runs on the loader's executor.
        new Handler(Looper.getMainLooper()).post(() -> task.imageView.setImageBitmap(bitmap));
    }
}
