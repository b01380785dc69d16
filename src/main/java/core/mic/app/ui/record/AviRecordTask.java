/*
 * Records a video stream into an AVI file through AviWrapper. start2 checks free space, builds the
 * output path, creates and configures the wrapper, starts recording, and then posts a
 * PreparedNotifier. writeData feeds each chunk to the wrapper, and close stops and releases it.
 * Every failure is reported through the inherited notifyError instead of by throwing.
 */
package core.mic.app.ui.record;

import android.text.TextUtils;

import app.player.tasks.FileUtils;

import com.jieli.lib.dv.control.player.AviWrapper;
import com.jieli.lib.dv.control.player.Stream;
import com.jieli.lib.dv.control.utils.ClientContext;

import common.log.AppLog;

import java.io.File;

public final class AviRecordTask extends RecordTask {
    /**
     * Null until start2 creates it, and set back to null by close, so writeData fails until
     * recording has been set up.
     */
    public AviWrapper aviWrapper;

    /**
     * The config is stored in the inherited field because start2 reads its type, loop, size, rate
     * and live settings.
     */
    public AviRecordTask(Stream stream, VideoConfig config) {
        super(stream);
        this.config = config;
    }

    @Override
    public boolean close() {
        // Recording is stopped before the wrapper is closed. Clearing the reference makes a second
        // close do nothing. The method returns false on every path.
        if (null != aviWrapper) {
            if (aviWrapper.isRecording()) {
                aviWrapper.stopRecording();
            }
            if (!aviWrapper.close()) {
                AppLog.error(tag, "Avi close failed");
            }
            aviWrapper = null;
        }
        return false;
    }

    @Override
    public String getPath() {
        // filePath is assigned in start2 before the wrapper is created, so it holds the intended
        // path even when creation then fails.
        return filePath;
    }

    @Override
    public void start2() {
        long mem = FileUtils.getAvailableSpace();
        boolean isPrepared = true;
        // At least 200 MB of free storage is required
        if (mem < 209715200L) {
            notifyError("Not enough storage space");
            isPrepared = false;
        } else {
            // A wrapper left from an earlier start2 has its recording stopped and its reference
            // dropped before a new one is built.
            if (aviWrapper != null) {
                if (aviWrapper.isRecording()) {
                    aviWrapper.stopRecording();
                }
                aviWrapper = null;
            }
            // A config type of 2 saves under the "Record" folder; any other type, including the
            // default 1, saves under "Download".
            String subPath = "Download";
            if (config.type == 2) {
                subPath = "Record";
            }
            String savePath = FileUtils.getSaveDir(app.rootPathName, app.cachePath,
                    app.getMediaType(), subPath);
            String outputPath = savePath + File.separator + FileUtils.getFileName(config.type, ".avi");
            if (TextUtils.isEmpty(outputPath)) {
                notifyError("Output path is incorrect");
                isPrepared = false;
            } else {
                AppLog.debug(tag, "Output path " + outputPath);
                this.filePath = outputPath;
                aviWrapper = new AviWrapper();
                // In loop mode the wrapper is created with the save directory only. Otherwise it
                // is created without arguments and given the full .avi path after creation
                // succeeds.
                if (config.isLoop) {
                    if (!aviWrapper.create(savePath)) {
                        notifyError("Create failed");
                        isPrepared = false;
                    }
                } else {
                    if (!aviWrapper.create()) {
                        notifyError("Create failed");
                        isPrepared = false;
                    } else {
                        aviWrapper.setPath(outputPath);
                    }
                }
                if (isPrepared) {
                    // Passes 300 (5 × 60) as the video duration. The audio track takes its sample
                    // rate from config, with the fixed values 1 and 16.
                    aviWrapper.setVideoDuration(5 * 60);
                    aviWrapper.setOnRecordListener(recordListener);
                    aviWrapper.setAudioTrack(config.sampleRate, 1, 16);
                    int videoWidth = config.width;
                    int videoHeight = config.height;
                    // For a live stream, the width and height come from the resolution that
                    // FileUtils reports, parsed into index 0 and index 1, and override
                    // config.width and config.height.
                    if (config.isLive) {
                        int[] v = FileUtils.parseResolution(FileUtils.getResolution());
                        videoWidth = v[0];
                        videoHeight = v[1];
                    }
                    AppLog.debug(tag, "videoWidth: " + videoWidth + ", videoHeight " + videoHeight);
                    // Frame rate, width and height must all be positive; for example, a frame rate
                    // of 0 reports "params is incorrect" and recording never starts.
                    if (config.frameRate > 0 &&  videoWidth > 0 && videoHeight > 0) {
                        aviWrapper.configureVideo(config.frameRate, videoWidth, videoHeight);
                        AppLog.debug(tag, "videoConfig: " + config);
                        aviWrapper.startRecording();
                    } else {
                        notifyError("params is incorrect");
                        isPrepared = false;
                    }
                }

            }
        }
        // isPrepared stays true only if every step succeeded, so the prepared notice is never
        // posted after an error notice.
        if (isPrepared) {
            ClientContext.post(new PreparedNotifier(this));
        }
    }

    @Override
    public boolean writeData(int format, byte[] data) {
        // The result is false when there is no wrapper yet or after close, as well as when the
        // wrapper rejects the write.
        boolean isSuccess = aviWrapper != null && aviWrapper.write(format, data);
        if (!isSuccess) {
            AppLog.warn(tag, "write data failed." + aviWrapper);
        }
        return isSuccess;
    }
}
