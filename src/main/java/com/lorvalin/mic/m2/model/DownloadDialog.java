/*
 * Shows a non-cancelable progress dialog that downloads one recorded file from the connected
 * device into a local file. onCreateView builds the views. onActivityCreated then sizes the
 * window, reads the FileInfo argument, registers the dialog as a command callback and asks the
 * device to start playback of that path. When the device reports the TIME_AXIS_PLAY topic, accept
 * opens the PlaybackStream with downloadListener attached; onStart then picks a RecordTask from
 * the stored video format, and onReceived hands each packet to it. The download ends through
 * onStop, onError or the cancel button, and onDestroy unregisters the callback and releases the
 * stream.
 */
package com.lorvalin.mic.m2.model;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.media.ToastHelper2;
import app.player.tasks.DeviceManager;
import app.m2.picture.task.DownloadDialogHolder;
import app.m2.picture.task.SendResultLogger;
import app.m2.picture.task.DownloadFileDeleter;
import core.mic.app.ui.record.RecordTask;
import core.mic.app.ui.record.AviRecordTask;
import ui.titlebar.recording.SecondaryRecordTask;
import core.mic.app.ui.record.CmdListenerRegistry;
import core.mic.app.ui.record.ResultCallback;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.MicroscopeApp;

import common.log.AppLog;

public class DownloadDialog extends com.lorvalin.mic.jieli.view.BaseDialogFragment implements View.OnClickListener, ResultCallback {

    /**
     * Set from the "file_info" argument in onActivityCreated; onStart reads its camera type, size,
     * frame rate and type from it.
     */
    public com.lorvalin.mic.jieli.util.FileInfo fileInfo;

    public com.jieli.lib.dv.control.DeviceClient deviceClient;
    /**
     * Created in onStart and null until then, which is why stopDownload, onError and onReceived
     * check it before use.
     */
    public RecordTask downloader;
    /**
     * Created in onActivityCreated and reused by accept if still present; released and nulled in
     * onDestroy.
     */
    public com.jieli.lib.dv.control.player.PlaybackStream playbackStream;

    /**
     * Counts received packets on every stream except stream 1. onClick compares it with the media
     * frame rate to decide whether a cancel may stop at once, and onError resets it to zero.
     */
    public int packetCount = 0;
    /**
     * Flipped by each cancel click made before enough packets have arrived, so the first such
     * click only warns and the second one stops.
     */
    public boolean cancelRequested = false;

    public TextView contentText;
    public com.lorvalin.mic.jieli.view.NumberProgressBar progressBar;

    public static final int DEFAULT_FLAG = 0x0;

    public final com.jieli.lib.dv.control.player.OnDownloadListener downloadListener = new com.jieli.lib.dv.control.player.OnDownloadListener() {

        @Override
        public void onStart() {
            com.lorvalin.mic.jieli.util.FileInfo fInfo = fileInfo;
            boolean isFront;
            android.content.SharedPreferences sp;
            // Camera type "0", compared ignoring case, reads the front-view preferences; any other
            // value reads the rear-view ones and marks the config as not front.
            if ("0".equalsIgnoreCase(fInfo.cameraType)) {
                isFront = true;
                sp = MicroscopeApp.instance.getSharedPreferences("front_view_info", 0);
            } else {
                isFront = false;
                sp = MicroscopeApp.instance.getSharedPreferences("rear_view_info", 0);
            }

            // Missing keys fall back to format 0 and a sample rate of 8000.
            int format = sp.getInt("playback_v_format", 0);
            int sampleRate = sp.getInt("playback_a_sample", 8000);

            RecordTask.VideoConfig config = new RecordTask.VideoConfig();
            config.format = format;
            config.isLoop = true;
            config.width = fInfo.width;
            config.height = fInfo.height;
            config.frameRate = fInfo.frameRate;
            config.sampleRate = sampleRate;
            config.isLive = false;
            config.isFrontCamera = isFront;
            config.type = fInfo.type;

            // Format 1 uses SecondaryRecordTask and format 0 uses AviRecordTask. Any other stored
            // format throws here before a downloader is assigned, so later packets are not
            // written.
            if (1 == config.format) {
                downloader = new SecondaryRecordTask(playbackStream, config);
            } else if (0 == config.format) {
                downloader = new AviRecordTask(playbackStream, config);
            } else {
                throw new android.content.res.Resources.NotFoundException("Not found format:" + config.format);
            }
            downloader.owner = new DownloadDialogHolder(DownloadDialog.this);
            downloader.start2();
        }

        @Override
        public void onStop() {
            stopDownload();
            dismiss();
        }

        @Override
        public void onError(int code, String message) {
            packetCount = 0;
            if (null != downloader) {
                downloader.close();
            }
            new Thread(new DownloadFileDeleter(DownloadDialog.this)).start();
            dismiss();
        }

        @Override
        public void onProgress(float progress) {
            // Scales the 0..1 fraction to a percent capped at the bar's max of 100; for example
            // 0.456 truncates to 45 and 1.2 gives 100.
            int p = Math.min((int) (progress * 100), 100);
            if (progressBar != null) progressBar.setProgress(p);
        }

        @Override
        public synchronized void onReceived(int streamId, byte[] data) {
            if (streamId != 1) packetCount++;

            if (null != downloader) {
                // A failed write only logs and shows an error toast; the download continues and
                // later packets are still passed on.
                if (!downloader.writeData(streamId, data)) {
                    AppLog.error(tag, "Write failed");
                    ToastHelper2.showErrorToast(getActivity(), "下载失败");
                }
            }
        }
    };

    @Override
    public void accept(Object o) {
        com.jieli.lib.dv.control.json.bean.CmdInfo info = (com.jieli.lib.dv.control.json.bean.CmdInfo) o;
        if (info.getErrorType() != 0) {
            AppLog.error(tag, "data" + info);
            return;
        }
        AppLog.error(tag, "topic=" + info.getTopic());
        if ("TIME_AXIS_PLAY".equals(info.getTopic())) {
            if (null == playbackStream) {
                playbackStream = new com.jieli.lib.dv.control.player.PlaybackStream();
            }
            playbackStream.setOnDownloadListener(downloadListener);
            playbackStream.create(2223, DeviceManager.getClient().getAddress(), 2);
        }
    }

    public final void stopDownload() {
        AppLog.info(tag, "stopDownload");
        // Sends the playback state change with the shown value and logs the result through
        // SendResultLogger; callers dismiss the dialog themselves afterwards.
        deviceClient.tryToChangePlaybackState(2, new SendResultLogger(this));
        if (downloader != null) {
            downloader.close();
        }
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        android.app.Dialog dialog = getDialog();
        if (null == dialog || null == dialog.getWindow()) return;

        android.view.WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // These starting values remain only when the orientation is neither landscape nor
        // portrait. Otherwise the width becomes four fifths of heightPixels in landscape or of
        // widthPixels in portrait, e.g. 1080 px wide in portrait gives 864, and the height always
        // becomes WRAP_CONTENT.
        attributes.width = 200;
        attributes.height = 100;

        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = dm.heightPixels * 4 / 5;
        } else if (orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            attributes.width = dm.widthPixels * 4 / 5;
        }
        attributes.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(attributes);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

        android.os.Bundle data = getArguments();
        // Without arguments there is no file to fetch, so the dialog logs and closes.
        if (null == data) {
            AppLog.error(tag, "Not found File info");
            dismiss();
            return;
        }

        com.lorvalin.mic.jieli.util.FileInfo f = data.getParcelable("file_info");
        // A missing FileInfo or empty path ends setup here without dismissing, so no playback is
        // requested.
        if (null == f || TextUtils.isEmpty(f.path)) {
            AppLog.error(tag, "File info error");
            return;
        }
        fileInfo = f;
        // contentText was bound in onCreateView, which runs before onActivityCreated.
        contentText.setText(f.path);

        deviceClient = DeviceManager.getClient();

        // The stream exists before the callback is registered, so accept finds it non-null and
        // only attaches the listener.
        playbackStream = new com.jieli.lib.dv.control.player.PlaybackStream();
        playbackStream.setDownloadDuration(f.duration);
        AppLog.debug(tag, "path " + f.path + ", offset " + f.offset);

        // Adding under the list's lock lets accept receive command results; onDestroy removes it
        // under the same lock.
        CmdListenerRegistry registry = CmdListenerRegistry.InstanceHolder.instance;
        synchronized (registry.listeners) {
            registry.listeners.add(this);
        }

        // Asks the device to play the file from its offset; a response other than 1 is only logged
        // and the dialog stays open.
        deviceClient.tryToStartPlayback(f.path, f.offset, new com.jieli.lib.dv.control.connect.response.SendResponse() {
            @Override
            public void onResponse(Object o) {
                int r = (int) o;
                if (r != 1) {
                    AppLog.error(tag, "Send failed11");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (null == getActivity() || null == getDialog() || null == v) return;
        if (v.getId() == R.id.dialog_download_cancel_btn) {
            if (null == playbackStream) {
                dismiss();
                return;
            }
            com.jieli.lib.dv.control.model.MediaInfo info = playbackStream.getCurrentMediaInfo();
            if (null != info && packetCount >= info.getFrameRate()) {
                stopDownload();
                dismiss();
            } else {
                // 第一次点击只提示等待，再次点击才真正停止
                if (cancelRequested) {
                    stopDownload();
                    dismiss();
                } else {
                    ToastHelper2.showErrorToast(getActivity(), getString(R.string.dialod_wait));
                }
                cancelRequested = cancelRequested ^ true;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_dowload, container, false);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Back presses and outside touches cannot close the dialog; it closes only through the
        // cancel button, onStop, onError or missing arguments.
        setCancelable(false);

        TextView tvTitle = root.findViewById(R.id.dialog_download_title);
        contentText = root.findViewById(R.id.dialog_download_content);
        progressBar = root.findViewById(R.id.dialog_download_progress_bar);
        Button btnCancel = root.findViewById(R.id.dialog_download_cancel_btn);

        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvTitle.setText("下载文件");

        btnCancel.setOnClickListener(this);
        // The max of 100 matches the percent onProgress computes.
        progressBar.setMax(100);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CmdListenerRegistry registry = CmdListenerRegistry.InstanceHolder.instance;
        synchronized (registry.listeners) {
            registry.listeners.remove(this);
        }
        if (null != playbackStream) {
            playbackStream.release();
            playbackStream = null;
        }
    }
}
