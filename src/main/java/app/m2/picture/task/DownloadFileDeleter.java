/*
 * Deletes the file left at the dialog's downloader path and logs under the dialog's tag when
 * deletion fails.
 */
package app.m2.picture.task;

import android.text.TextUtils;

import core.mic.app.ui.record.RecordTask;
import com.lorvalin.mic.m2.model.DownloadDialog;
import common.log.AppLog;

import java.io.File;

public class DownloadFileDeleter implements Runnable {
    public final DownloadDialog dialog;

    public DownloadFileDeleter(DownloadDialog downloadDialog) {
        dialog = downloadDialog;
    }

    public void run() {
        RecordTask downloader = dialog.downloader;
        // Does nothing when there is no downloader or when its path is null or empty.
        if (downloader != null) {
            String path = downloader.getPath();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A missing file is skipped quietly; only an existing file that could not be
                // deleted is logged.
                if (file.exists() && !file.delete()) {
                    DownloadDialog dialog2 = dialog;
                    AppLog.info(dialog2.tag, new StringBuilder("Delete failed:").append(file.getAbsolutePath()).toString());
                }
            }

        }
    }
}
