/*
 * Records a stream into a .mjpeg file. start2 opens the file and announces readiness, writeData
 * appends each format-2 buffer unchanged, and close ends the file and reports the final state to
 * the record listener. The open output stream is the state these calls share: it is null before
 * start2 succeeds and again after close.
 */
package ui.titlebar.recording;

import android.text.TextUtils;

import com.jieli.lib.dv.control.player.Stream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.player.tasks.FileUtils;
import common.log.AppLog;
import core.mic.app.ui.record.PreparedNotifier;
import core.mic.app.ui.record.RecordTask;

import com.jieli.lib.dv.control.utils.ClientContext;

/**
 * Writes the stream's video frames (stream 2) as they come, one after another, into a ".mjpeg"
 * file in the download folder: the format the device's playback settings name 1.
 */
public final class SecondaryRecordTask extends RecordTask {
    public FileOutputStream output;

    public SecondaryRecordTask(Stream stream, VideoConfig config) {
        super(stream);
        this.config = config;
    }

    @Override
    public void start2() {
        // Config type 2 saves under the Record folder; every other type saves under Download.
        String dir = FileUtils.getSaveDir(app.rootPathName, app.cachePath, app.getMediaType(), config.type == 2 ? "Record" : "Download");
        filePath = dir + File.separator + FileUtils.getFileName(config.type, ".mjpeg");
        try {
            output = new FileOutputStream(filePath);
            // Readiness is posted only once the file is open; an open failure is reported through
            // notifyError instead.
            ClientContext.post(new PreparedNotifier(this));
        } catch (IOException e) {
            notifyError(e.getMessage());
        }
    }

    @Override
    public boolean writeData(int format, byte[] data) {
        // Buffers of any other format, or ones that arrive before the file opens or after close,
        // are dropped and reported as false.
        if (output == null || format != 2) {
            return false;
        }
        try {
            output.write(data);
            return true;
        } catch (IOException e) {
            AppLog.warn(tag, "write data failed." + e.getMessage());
            return false;
        }
    }

    @Override
    public String getPath() {
        return filePath;
    }

    @Override
    public boolean close() {
        if (output == null) {
            return false;
        }
        try {
            output.close();
            // Clearing the stream makes later writes and closes return false. If closing throws,
            // the stream stays set and no state change is sent; an empty path reports state 3, any
            // other path state 2.
            output = null;
            recordListener.onStateChanged(TextUtils.isEmpty(filePath) ? 3 : 2, filePath);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
