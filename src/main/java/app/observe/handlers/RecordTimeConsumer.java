/*
 * Runs on each timer tick while recording: on the first tick with a cached video frame it creates
 * the output paths, a database entry and a started encoder; after that it appends the cached frame
 * on each tick, and it updates the elapsed-time label on every tick.
 */
package app.observe.handlers;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorvalin.libvideo.VideoEncoder;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;
import app.stream.device.EncoderHolder;
import util.text.StringConcat;

import java.util.Locale;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class RecordTimeConsumer implements Consumer {
    public final DangdangliObserveActivity activity;
    /**
     * Held per instance and never reset here, so each new consumer starts its own file.
     */
    private boolean recordingStarted;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DangdangliObserveActivity dangdangliObserveActivity = this.activity;
        Long tick = (Long) obj;
        Objects.requireNonNull(dangdangliObserveActivity);
        // ticks are 100 ms apart, so this is the elapsed time in seconds
        int elapsedSeconds = tick.intValue() * 100 / 1000;
        Bitmap cacheBitmap = dangdangliObserveActivity.binding.videoView.getCacheBitmap();
        // Until a frame is cached, no recording starts and only the label is updated.
        if (cacheBitmap != null) {
            // The first tick with a cached frame starts a new recording: file named by current
            // milliseconds, a TEMP_ companion path, and a database entry.
            if (!this.recordingStarted) {
                this.recordingStarted = true;
                EncoderHolder instance = EncoderHolder.getInstance();
                int width = cacheBitmap.getWidth();
                int height = cacheBitmap.getHeight();
                Objects.requireNonNull(instance);
                long currentTimeMillis = System.currentTimeMillis();
                String fileName = currentTimeMillis + ".mp4";
                String absolutePath = dangdangliObserveActivity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                instance.encoderName = StringConcat.concat3(absolutePath, "/", fileName);
                instance.encoderProfile = StringConcat.concat3(absolutePath, "/TEMP_", fileName);
                DBManager.getInstance().insertNewMedia(new MediaEntity(1, instance.encoderName, fileName, 2, currentTimeMillis));
                instance.encoder = new VideoEncoder(dangdangliObserveActivity.getApplicationContext(), instance.encoderName, instance.encoderProfile, true, false, width, height);
                instance.encoder.startEncode();
            }
            // The encoder is read from the shared holder, not from this instance, and gets the
            // cached frame on every tick, so an unchanged bitmap is added again.
            VideoEncoder videoEncoder = EncoderHolder.getInstance().encoder;
            if (videoEncoder != null) {
                videoEncoder.addBitmapSource(cacheBitmap);
            }
        }
        // Minutes are not wrapped into hours: tick 650 gives 65 seconds and shows 00:01:05, while
        // 3600 seconds shows 00:60:00.
        int minutes = elapsedSeconds / 60;
        dangdangliObserveActivity.binding.tvTime.setText(String.format(Locale.getDefault(), "00:%02d:%02d", minutes, elapsedSeconds % 60));
    }

    public RecordTimeConsumer(DangdangliObserveActivity dangdangliObserveActivity) {
        this.activity = dangdangliObserveActivity;
    }
}
