/*
 * Runs the M1 live view screen. It registers itself with the StreamController singleton and starts
 * discovery; from then on the stream side fills latestFrame and drives the video view. Snapshots
 * depend on three fields together: streaming, latestFrame and idle. A recording counts as running
 * exactly while recordDisposable is non-null, and stopRecording clears that field and the shared
 * encoder together. onDestroy stops drawing first, then ends any recording without a toast, then
 * detaches from the controller.
 */
package com.lorvalin.mic.observe.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.media.ToastHelper2;
import app.observe.handlers.HideLoadingErrorConsumer;
import app.observe.handlers.RecordTimeConsumer;
import app.observe.handlers.SetFlagConsumer;
import app.observe.handlers.ShowLoadingRunnable;
import app.stream.device.EncoderHolder;
import app.stream.device.StreamController;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityObserveTwoBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The M1 live view: StreamController finds the microscope on the WiFi and hands its MJPEG frames
 * to the video view; the screen takes a snapshot of the latest frame into the album and records
 * the frames shown into a video; the device's zoom messages pick the part of the frame shown.
 */
public class DangdangliObserveActivity extends BaseActivity<ActivityObserveTwoBinding> implements StreamController.ActivityHandle {
    public static int logLevel;

    /** While true the stream task keeps latestFrame current; a snapshot holds it while it is saved. */
    public boolean idle = true;
    public byte[] latestFrame;
    public boolean streaming;
    public boolean resumed;
    public Disposable recordDisposable;

    @Override
    public ViewBinding createBinding() {
        return ActivityObserveTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity is set before discovery starts so that callbacks arising from discovery
        // already find this screen.
        StreamController.getInstance().activity = this;
        StreamController.getInstance().startDiscovery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is set after super here and cleared before super in onPause, so it is true only
        // between those two calls.
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivScreenshot) {
            takeSnapshot();
        } else if (v == binding.ivRecord) {
            // A null recordDisposable means nothing is recording, so one tap starts a recording
            // and the next tap reaches stopRecording.
            if (recordDisposable == null) {
                binding.layRecord.setVisibility(View.VISIBLE);
                binding.ivRecord.setSelected(true);
                // interval(0, 100 ms) emits 0, 1, 2, … starting at once, which gives ten ticks a
                // second; observeOn delivers each tick on the main thread so the consumers can
                // touch views.
                recordDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RecordTimeConsumer(this), new HideLoadingErrorConsumer(this), new ShowLoadingRunnable(this));
            } else {
                stopRecording(true);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Saves the latest frame as a picture of the album; the frame is held until a second later.
     */
    public void takeSnapshot() {
        // Refused while the stream is down, before any frame has arrived, or while an earlier
        // snapshot still holds the frame.
        if (!streaming || latestFrame == null || !idle) {
            return;
        }
        // Cleared before the write so the stream stops replacing latestFrame while its bytes are
        // being written.
        idle = false;
        long time = System.currentTimeMillis();
        // The name is the current time in milliseconds; because idle blocks a second snapshot for
        // a while, two names cannot clash.
        String fileName = time + ".jpg";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(latestFrame);
            DBManager.getInstance().insertNewMedia(new MediaEntity(1, file.getAbsolutePath(), fileName, 1, time));
            ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This comes after the try/catch, so the timer is scheduled after a failed write as well
        // as after a successful one.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetFlagConsumer(this));
    }

    /**
     * Ends the recording, if one runs: the encoder finishes the file; with showSaved the screen
     * says it is saved.
     */
    public void stopRecording(boolean showSaved) {
        // The guard lets onDestroy call this whether or not a recording runs.
        if (recordDisposable == null) {
            return;
        }
        recordDisposable.dispose();
        // Cleared so the next record tap starts a new interval instead of stopping again.
        recordDisposable = null;
        EncoderHolder holder = EncoderHolder.getInstance();
        // The null check covers a recording stopped before any encoder was put in the shared
        // holder; after quit the holder is emptied so nothing reaches the finished encoder through
        // it.
        if (holder.encoder != null) {
            holder.encoder.quit(true);
            holder.encoder = null;
        }
        binding.layRecord.setVisibility(View.GONE);
        binding.ivRecord.setSelected(false);
        // The label is reset to zero so the next recording starts its count from 00:00:00.
        binding.tvTime.setText("00:00:00");
        if (showSaved) {
            ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so the view stops drawing frames before the stream underneath it is shut down.
        binding.videoView.stopped = true;
        stopRecording(false);
        StreamController.getInstance().stop();
        // The controller is a singleton that outlives this screen; clearing the reference stops it
        // from calling back into a destroyed activity.
        StreamController.getInstance().activity = null;
        super.onDestroy();
    }
}
