/*
 * Base class for record tasks that write a Stream to a file. Subclasses implement start2,
 * writeData, getPath and close, and share the config, output path and owner held here.
 * recordListener reacts to the recording library's callbacks, and notifyError posts work to
 * ClientContext. Any non-null owner must be a DownloadDialogHolder, because every callback casts
 * it that way.
 */
package core.mic.app.ui.record;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.m2.picture.task.DownloadDialogHolder;
import app.m2.picture.task.DownloadFileDeleter;

import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.view.BaseDialogFragment;
import com.lorvalin.mic.m2.model.DownloadDialog;
import com.jieli.lib.dv.control.player.OnRecordListener;
import com.jieli.lib.dv.control.player.Stream;
import com.jieli.lib.dv.control.utils.ClientContext;

import common.log.AppLog;

import java.io.File;

public abstract class RecordTask {
    public String tag = getClass().getSimpleName();
    /**
     * Stays null until set from outside. While it is null, every posted callback does nothing.
     */
    public RecordOwner owner = null;
    public String filePath;

    public Stream stream;
    public VideoConfig config;

    /**
     * Taken from the app singleton when the task is constructed. Subclasses use it for storage
     * roots and the media type.
     */
    public MicroscopeApp app = MicroscopeApp.instance;

    /**
     * Mutable settings read by start2. Defaults: not live, not looping, type 1, format -1, and
     * zero rate and size until set.
     */
    public static class VideoConfig {
        public boolean isLive = false;
        public boolean isLoop = false;
        public int type = 1;
        public boolean isFrontCamera = true;
        public int format = -1;
        public int frameRate;
        public int sampleRate;
        public int width;
        public int height;

        @Override
        public String toString() {
            return "VideoConfig{" +
                    "isLive=" + isLive +
                    ", isLoop=" + isLoop +
                    ", type=" + type +
                    ", isFrontCamera=" + isFrontCamera +
                    ", format=" + format +
                    ", frameRate=" + frameRate +
                    ", sampleRate=" + sampleRate +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }


    /**
     * Library errors are logged and then routed to notifyError. State changes are acted on only
     * for states 3 and 2.
     */
    public final OnRecordListener recordListener = new OnRecordListener() {
        @Override
        public void onError(int errCode, String errStr) {
            AppLog.error(tag, "Code " + errCode + ", msg:" + errStr);
            notifyError(errStr);
        }

        @Override
        public void onStateChanged(int state, String msg) {
            AppLog.error(tag, "state=" + state + ", " + msg);
            switch (state) {
                case 3:
                    // For state 3, the owner dialog's tag is used to log "onStop".
                    ClientContext.post(new Runnable() {
                        @Override
                        public void run() {
                            if (owner != null) {
                                BaseDialogFragment dialog = ((DownloadDialogHolder) owner).dialog;
                                AppLog.debug(dialog.tag, "onStop");
                          }
                        }
                    });
                    break;
                case 2:

                    // For state 2, the downloader's file is registered in the device's external
                    // video media store. Nothing happens if the path is empty or the file does not
                    // exist.
                    ClientContext.post(new Runnable() {
                        @Override
                        public void run() {
                            if (owner != null) {
                                DownloadDialogHolder holder = (DownloadDialogHolder) owner;
                                String filePath = holder.dialog.downloader.getPath();
                                if (TextUtils.isEmpty(filePath)) {
                                    return;
                                }
                                File file = new File(filePath);
                                if (!file.exists()) {
                                    return;
                                }
                                Context context = holder.dialog.getContext();
                                ContentValues values = new ContentValues();
                                long dateAdded = System.currentTimeMillis() / 1000;
                                values.put(MediaStore.Video.VideoColumns.TITLE, file.getName());
                                values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, file.getName());
                                // Both timestamps use the insert time in seconds. For example,
                                // 1700000000 s gives the same value for added and modified.
                                values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, dateAdded);
                                values.put(MediaStore.Video.VideoColumns.DATE_ADDED, dateAdded);
                                // The size is read at insert time, so the file should be complete
                                // before this state arrives.
                                values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
                                values.put(MediaStore.Video.VideoColumns.DESCRIPTION, file.getName());
                                values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
                                // The application context is used so the insert does not depend on
                                // the dialog's context.
                                context.getApplicationContext().getContentResolver()
                                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            }

                        }
                    });
                    break;
            }
        }
    };

    public RecordTask(Stream stream) {
        this.stream = stream;
    }

    public void notifyError(final String msg) {
        // The owner is read when the runnable runs, not when notifyError is called. The deletion
        // runs on a new thread, so file work stays off the ClientContext thread.
        ClientContext.post(new Runnable() {
            @Override
            public void run() {
                if (owner != null) {
                    DownloadDialog dialog = ((DownloadDialogHolder) owner).dialog;
                    new Thread(new DownloadFileDeleter(dialog)).start();
                }
            }
        });
    }

    public abstract boolean writeData(int format, byte[] data);


    public abstract String getPath();

    /**
     * Sets up and starts recording; errors are reported through notifyError.
     */
    public abstract void start2();

    /**
     * Stops and releases recording resources.
     */
    public abstract boolean close();
}
