/*
 * Drives one local recording in phases. prepare names and creates the AVI; start, through
 * StartRecordTask, turns on frame writing; write sizes the video from the first frame and then
 * appends frames; stop closes the file and then deletes it or stores it. write, start and stop are
 * synchronized, so a frame is never written while the file is being closed.
 */
package app.player.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.playback.callbacks.PlaybackStopListener;
import app.player.tasks.FileUtils;
import app.player.listeners.RecordStartCallback;

import com.jieli.lib.dv.control.player.AviWrapper;
import com.jieli.lib.dv.control.utils.ClientContext;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;

import java.io.File;

/**
 * Records the live stream's JPEG frames into an MJPEG AVI under the app's Movies folder, named by
 * the time it was prepared. The file is begun with the first frame, at its size and the recording
 * rate (FileUtils.recordRate) or else the stream's frame rate; when it is finished it becomes a video of the local album and the stop listener is
 * told.
 */
public class VideoRecorder {
    /**
     * Must be set before prepare, which does nothing and returns false while it is off.
     */
    public boolean enabled;
    public RecordStartCallback startCallback;
    public PlaybackStopListener stopListener;
    public String outputPath;
    private final Context context;
    private final AviWrapper avi = new AviWrapper();
    private boolean started;
    private long time;

    public VideoRecorder(Context context) {
        this.context = context;
    }

    public boolean prepare() {
        if (!enabled) {
            return false;
        }
        // This one millisecond time both names the file and becomes the stored media's time, so
        // the two agree.
        time = System.currentTimeMillis();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        outputPath = new File(dir, time + ".avi").getPath();
        avi.setPath(outputPath);
        // Returns the AVI's create result, so false here means the file could not be made.
        return avi.create(dir.getPath());
    }

    public synchronized void start() {
        started = true;
        if (startCallback != null) {
            startCallback.onStarted(this);
        }
    }

    /** Writes a video frame (type 2); false for anything else or when not started. */
    public synchronized boolean write(int type, byte[] data) {
        if (!started || type != 2) {
            return false;
        }
        // The AVI is configured on the first frame because only then is the picture size known.
        // inJustDecodeBounds reads the width and height without building a bitmap.
        if (!avi.isRecording()) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, size);
            MicroscopeApp app = MicroscopeApp.instance;
            int streamRate = app.settings.cameraType == 1 ? app.settings.rearFrameRate : app.settings.frontFrameRate;
            // Example: with recordRate 0 and the rear camera (cameraType 1) at rearFrameRate 30,
            // the file is made at 30 fps.
            avi.configureVideo(FileUtils.recordRate > 0 ? FileUtils.recordRate : streamRate, size.outWidth, size.outHeight);
            avi.startRecording();
        }
        return avi.write(type, data);
    }

    /** Finishes the file; discard deletes it instead of adding it to the album. */
    public synchronized void stop(boolean discard) {
        // A second stop, or one without a start, returns here, so the listener is told at most
        // once per start.
        if (!started) {
            return;
        }
        started = false;
        // Checked before close. If no frame ever began the recording, nothing is deleted or
        // stored.
        boolean written = avi.isRecording();
        avi.close();
        if (written && discard) {
            new File(outputPath).delete();
        } else if (written) {
            MediaEntity video = new MediaEntity(1, outputPath, new File(outputPath).getName(), 2, time);
            // The database insert runs on a new thread, so stop does not wait for it.
            new Thread(() -> DBManager.getInstance().insertNewMedia(video)).start();
        }
        // Read once into a local, so the posted call uses the listener present at stop time.
        PlaybackStopListener listener = stopListener;
        if (listener != null) {
            ClientContext.post(listener::onStop);
        }
    }
}
