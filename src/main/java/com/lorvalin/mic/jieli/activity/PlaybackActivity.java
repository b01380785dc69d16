/*
 * Full-screen live view of a device camera with snapshot, local recording and intercom. onCreate
 * registers NotifyListener with the device client, and onResume asks the device to open the
 * stream; the device's notifications then create the realtime stream and start the video view.
 * Realtime audio and video frames are written to the VideoRecorder only while recordingActive is
 * set. stopPlayback tears down the player, the device stream, the local recording and the realtime
 * stream, and both onPause and onDestroy call it. When a recording stops, the header of the output
 * file is scanned for an embedded thumbnail, which is posted for decoding. Most fields are public
 * because NotifyListener and the helper tasks read and write them.
 */
package com.lorvalin.mic.jieli.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import common.log.AppLog;
import app.media.AppUtils;
import app.media.ToastHelper2;
import app.shared.mic.data.config.AppSettings;
import app.player.core.RecorderListener;
import app.player.core.StartRecordTask;
import app.player.core.ThumbnailQueue;
import app.player.core.VideoRecorder;
import app.playback.listeners.InsertPngMediaTask;
import app.playback.listeners.PlaybackBackClickListener;
import app.playback.listeners.PlaybackDialogCallback;
import app.player.listeners.RecordStartCallback;
import app.playback.listeners.StreamOpenLogger;
import app.player.tasks.AudioCapture;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;
import app.player.tasks.ThumbnailCallback;
import app.player.tasks.ThumbnailDecodeTask;
import app.thumb.ThumbnailInfo;
import app.util.CommonUtils;

import com.beaver.neutralmic.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.jieli.video.IjkVideoView;
import com.lorvalin.mic.jieli.video.MediaPlayerService;
import com.lorvalin.mic.jieli.view.NotifyDialog;
import com.lorvalin.mic.jieli.view.WaitingDialog;
import com.lorvalin.mic.jieli.view.ZoomImageView;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.intercom.IntercomManager;
import com.jieli.lib.dv.control.player.OnRealTimeListener;
import com.jieli.lib.dv.control.player.RealtimeStream;
import com.jieli.lib.dv.control.player.VideoThumbnail;
import com.jieli.lib.dv.control.projection.OnSendStateListener;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.ClientContext;
import com.jieli.media.codec.FrameCodec;

import lib.reactive.TaskHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlaybackActivity extends AppCompatActivity implements View.OnClickListener, AudioCapture.Callback, OnSendStateListener, RecorderListener, CustomAdapt {
    /**
     * Design size used for screen adaptation; since isBaseOnWidth returns false, the 375 dp apply
     * to the screen height.
     */
    private static final float DESIGN_WIDTH_DP = 375f;

    @Override
    public float getSizeInDp() {
        return DESIGN_WIDTH_DP;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public static final int DEFAULT_STATE;
    /**
     * Message code of the delayed record toggle that the record button posts to uiHandler.
     */
    private static final int MSG_SAVE_VIDEO = 2560;
    public ThumbnailQueue thumbnailQueue = new ThumbnailQueue();
    public VideoThumbnail thumbnailGenerator;
    public FrameCodec frameCodec = null;
    public TaskHandle saveDisposable;
    public RealtimeStream realtimeStream;
    /**
     * Paths awaiting covers; NotifyListener removes a path when the file is deleted on the device.
     */
    public List<String> pendingThumbnails = new ArrayList<>();
    /**
     * Camera type seen at the last stream setup; a change finishes the activity.
     */
    public int lastDeviceMode = 0;
    /**
     * Stays -1 until a notification or syncDeviceSettings sets it; recording notifications with
     * status "1" set 1, and other statuses set 2.
     */
    public int cameraState = -1;
    /**
     * switchingResolution and stopAfterRecording each make the next successful stream-close
     * notification reopen the live stream. talking mirrors the intercom state.
     */
    public boolean talking, switchingResolution, stopAfterRecording;
    public VideoRecorder localRecorder;
    /**
     * Realtime frames reach localRecorder only while this is true; stopLocalRecording clears it.
     */
    public boolean recordingActive = false;
    public List<FileInfo> fileList;
    public IjkVideoView videoView;
    public boolean playerStarted;
    public ImageButton playButton;
    public ImageView topIconView;
    public TextView videoTimeView;
    public LinearLayoutCompat recordingPanel;
    public Handler uiHandler;
    public ImageView shortcutButton;
    public RelativeLayout captureLayout;
    public ImageView recordButton;
    public ProgressBar loadingBar;
    public AppCompatImageView previewImage;
    public ImageView videoIcon;
    public WaitingDialog waitingDialog;
    public NotifyDialog notifyDialog;
    public NotifyDialog videoDialog;
    public AudioCapture audioCapture;
    public IntercomManager intercomManager;
    public MicroscopeApp app;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Registered with the device client in onCreate and unregistered in onDestroy.
     */
    public final OnNotifyListener notifyListener = new NotifyListener(this);
    public final FrameCodec.a frameListener = new FrameCodec.a() {
    };

    /**
     * Returning true tells the player the error has been handled.
     */
    public IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            System.out.println("PlaybackActivity -- onError");
            return true;
        }
    };
    public final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
        }
    };
    public final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            System.out.println("PlaybackActivity -- onCompletion");
            // The play button reappears so the user can reopen the stream.
            playButton.setVisibility(View.VISIBLE);
        }
    };

    public OnRealTimeListener realtimeListener = new OnRealTimeListener() {
        @Override
        public void onAudio(int type, int channel, byte[] data, long size, long time) {
            VideoRecorder recorder = localRecorder;
            // The recorder is read into a local once, so the null check and the write use the same
            // object.
            if (recorder == null || !recordingActive) return;
            if (!recorder.write(type, data)) AppLog.debug("", "Write audio failed");
        }

        @Override
        public void onError(int code, String message) {
            System.out.println("PlaybackActivity -- OnRealTimeListener - onError - " + code + "-" + message);
            // A stream error resets the thumbnail queue and hides the loading bar.
            thumbnailQueue.reset();
            if (loadingBar.getVisibility() == View.VISIBLE)
                loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onStateChanged(int state) {
            System.out.println("PlaybackActivity -- OnRealTimeListener - onStateChanged - " + state);
            // Every state change hides the loading bar; state 5 also ends any local recording,
            // which starts reading its thumbnail.
            if (state == 5) {
                stopLocalRecording();
            }
            if (loadingBar.getVisibility() == View.VISIBLE)
                loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onVideo(int type, int channel, byte[] data, long size, long time) {
            // The visibility is checked on the callback thread, but the change is posted to the UI
            // thread.
            if (loadingBar.getVisibility() == View.VISIBLE) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingBar.setVisibility(View.GONE);
                    }

                });
            }

            VideoRecorder recorder = localRecorder;
            if (recorder == null || !recordingActive) return;
            if (!recorder.write(type, data)) AppLog.debug("1", "Write video failed");
        }
    };

    public PlaybackActivity() {
        // Handles only MSG_SAVE_VIDEO, which toggles local recording; recording needs a receiving
        // realtime stream, otherwise a hint toast is shown.
        this.uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message != null && message.what == MSG_SAVE_VIDEO) {
                    AppLog.debug("录像", "isPlaying" + isRealtimeReceiving());
                    PlaybackActivity videoStreamActivity = PlaybackActivity.this;
                    if (videoStreamActivity.isRealtimeReceiving()) {
                        int recordRate = FileUtils.recordRate;
                        // a click within two seconds of the previous one is ignored
                        long now = System.currentTimeMillis();
                        long lastClick = FileUtils.lastClickTime;
                        // A lastClick of 0 means there was no earlier click. With clicks at 1000
                        // and 2500 ms, the second is 1500 ms later and ignored. lastClickTime
                        // still moves to 2500, so a rapid series of taps keeps being ignored.
                        boolean fastClick = lastClick != 0L && now - lastClick < 2000;
                        FileUtils.lastClickTime = now;
                        if (!fastClick) {
                            AppLog.debug("录像", "isRecordPrepared" + recordingActive);
                            // An accepted click while recording stops the recording and reports
                            // success instead of starting a new one.
                            if (recordingActive) {
                                ToastHelper2.showErrorToast(PlaybackActivity.this, PlaybackActivity.this.getString(R.string.savesuc));
                                PlaybackActivity.this.stopLocalRecording();
                                return false;
                            }
                            AppLog.debug("录像", "开始录像");
                            AppLog.debug("录像", "开始录像---mRecordVideo" + (localRecorder == null));
                            // The recorder is reused if present, and StartRecordTask is posted to
                            // the client context only when prepare succeeds; RecordStartCallback
                            // receives the start result.
                            if (localRecorder == null) {
                                localRecorder = new VideoRecorder(PlaybackActivity.this);
                            }
                            VideoRecorder recorder = localRecorder;
                            RecordStartCallback startCallback = new RecordStartCallback(PlaybackActivity.this);
                            recorder.enabled = true;
                            recorder.startCallback = startCallback;
                            System.out.println("走到这里-1-");
                            if (recorder.prepare()) {
                                ClientContext.post(new StartRecordTask(recorder));
                            }
                        } else {
                            ToastHelper2.showErrorToast(PlaybackActivity.this, PlaybackActivity.this.getString(R.string.dialod_wait));
                        }
                    } else {
                        ToastHelper2.showErrorToast(PlaybackActivity.this, PlaybackActivity.this.getString(R.string.open_rts_tip));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Restores the toolbar after recording ends and disposes of any running save task.
     */
    public static void resetRecordingView(PlaybackActivity playbackActivity) {
        playbackActivity.recordingPanel.setVisibility(View.GONE);
        playbackActivity.recordButton.setSelected(false);
        playbackActivity.recordingPanel.setSelected(false);
        playbackActivity.topIconView.setVisibility(View.VISIBLE);
        playbackActivity.shortcutButton.setVisibility(View.VISIBLE);
        if (playbackActivity.saveDisposable != null && !playbackActivity.saveDisposable.isDisposed()) {
            playbackActivity.saveDisposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly; NotifyListener and onResume also use this to leave
        // the screen.
        finish();
    }

    @Override
    @RequiresApi(api = 26)
    public void onClick(View view) {
        // The play button asks the device to open the stream again; openRealtimeStream ignores the
        // tap while a stream is receiving.
        if (view == playButton) {
            openRealtimeStream();
        } else if (view == shortcutButton) {
            // The current frame is shown in previewImage so that the drawing cache of
            // captureLayout contains it. That cache is saved as a PNG named by the current time in
            // the app's Pictures directory, and a thread then runs InsertPngMediaTask on it.
            Bitmap bitmap = videoView.getShortcut();
            if (bitmap == null) {
                ToastHelper2.showErrorToast(this, getString(R.string.app_video_save_fail));
                return;
            }
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(bitmap);
            captureLayout.setDrawingCacheEnabled(true);
            captureLayout.buildDrawingCache();
            bitmap = captureLayout.getDrawingCache();
            long timeTag = System.currentTimeMillis();
            String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + timeTag + ".png";
            if (CommonUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG)) {
                ToastHelper2.showErrorToast(this, getString(R.string.savesuc));
                new Thread(new InsertPngMediaTask(path, timeTag)).start();
            } else {
                ToastHelper2.showErrorToast(this, getString(R.string.app_video_save_fail));
            }
            // The preview is hidden again whether or not saving succeeded.
            previewImage.setVisibility(View.INVISIBLE);
        } else if (view == recordButton && uiHandler != null) {
            // Any pending toggle is removed before a new one is posted, so taps within 100 ms
            // collapse into one toggle.
            uiHandler.removeMessages(MSG_SAVE_VIDEO);
            uiHandler.sendEmptyMessageDelayed(MSG_SAVE_VIDEO, 100);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_playback);

        // Keeps the screen on while the live view is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();

        app = MicroscopeApp.instance;
        DeviceManager.getClient().registerNotifyListener(notifyListener);

        previewImage = findViewById(R.id.iv_image);
        videoView = (IjkVideoView) findViewById(R.id.stream_view);

        videoView.setAspectRatio(3);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnPreparedListener(preparedListener);
        loadingBar = (ProgressBar) findViewById(R.id.playback_rt_stream_loading);
        captureLayout = findViewById(R.id.rl_img_save);
        AppCompatTextView xyview = findViewById(R.id.tv_label_x_y);
        topIconView = findViewById(R.id.iv_item_1);
        shortcutButton = findViewById(R.id.tv_item_2);
        recordingPanel = findViewById(R.id.ll_video_luzhi);
        videoIcon = findViewById(R.id.iv_video_icon);
        videoTimeView = findViewById(R.id.tv_video_time);
        findViewById(R.id.iv_item_1).setOnClickListener(new PlaybackBackClickListener(this));
        playButton = (ImageButton) findViewById(R.id.rts_play);
        ZoomImageView zoomImageView = findViewById(R.id.iv_label_vieww);
        recordButton = findViewById(R.id.tv_item_3);

        shortcutButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);

        // The file dialog is only built here, with a progress-bar style and no content text;
        // NotifyListener and requestThumbnails dismiss it, and its confirm button goes to
        // PlaybackDialogCallback.
        PlaybackDialogCallback playbackDialogCallback = new PlaybackDialogCallback(this);
        Bundle args = new Bundle();
        args.putInt("mTitleId", R.string.about_title);
        args.putInt("mProgressBarStyle", 1);
        args.putInt("mContentId", -1);
        args.putInt("mConfirmButtonId", R.string.dialog_cancel);
        NotifyDialog dialog = new NotifyDialog();
        dialog.onConfirmListener = playbackDialogCallback;
        dialog.setArguments(args);
        this.videoDialog = dialog;
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy: save task, playback, both dialogs. The thumbnail
        // generator and codec are released afterwards.
        if (this.saveDisposable != null && !this.saveDisposable.isDisposed()) {
            this.saveDisposable.dispose();
        }
        stopPlayback();
        dismissNotifyDialog();
        dismissWaitingDialog();
        onResolutionApplied();
        super.onDestroy();
        VideoThumbnail videoThumbnail = this.thumbnailGenerator;
        if (videoThumbnail != null) videoThumbnail.close();
        FrameCodec frameCodec = this.frameCodec;
        if (frameCodec != null) {
            HashSet<FrameCodec.a> listeners = frameCodec.c;
            if (listeners != null && !listeners.contains(null)) {
                frameCodec.c.add(null);
            }
            HashSet<FrameCodec.a> codecListeners = this.frameCodec.c;
            if (codecListeners != null) {
                codecListeners.clear();
                this.frameCodec.c = null;
            }
            this.frameCodec.d.removeCallbacksAndMessages(null);
            this.frameCodec.nativeRelease();
            this.frameCodec = null;
        }
        // Unregistered so notifications stop reaching a destroyed activity.
        DeviceManager.getClient().unregisterNotifyListener(this.notifyListener);

        // The handler is set to null after clearing it, because NotifyListener and onState check
        // for null before posting.
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.uiHandler = null;
        }
        AudioCapture capture = this.audioCapture;
        if (capture != null) {
            capture.stop();
            // The shared singleton is cleared, so the next talk session creates a new
            // AudioCapture.
            AudioCapture.instance = null;
            this.audioCapture = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopPlayback also closes the device stream and any local recording when the screen
        // leaves the foreground.
        stopPlayback();
        if (this.realtimeStream != null) {
            this.realtimeStream.unregisterStreamListener(this.realtimeListener);
            this.realtimeStream.release();
            this.realtimeStream = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stream opens only when the current Wi-Fi SSID contains a fixed marker string;
        // otherwise a connection hint is shown and the activity closes.
        if (AppUtils.getWifiSsid().contains("DDLM1")) {
            if (videoView != null && videoView.getVisibility() != View.VISIBLE) videoView.setVisibility(View.VISIBLE);

            syncDeviceSettings();

            if (!isRealtimeReceiving()) openRealtimeStream();

        } else {
            ToastHelper2.showErrorToast(this, getString(R.string.hint_connect));
            onBackPressed();
        }
    }

    @Override
    public void onState(int state, String message) {
        // Called by the intercom sender; the send thread is stopped at once, and talking is
        // cleared on the UI thread.
        if (this.intercomManager != null) this.intercomManager.stopSendDataThread();

        Handler handler = this.uiHandler;
        if (handler != null) handler.post(new Runnable() {

            @Override
            public void run() {
                talking = false;
            }

        });
    }

    public final void onResolutionApplied() {
    }

    /**
     * Dismisses only while showing and while the activity is alive, but drops the reference either
     * way, so the next use creates a new dialog.
     */
    public final void dismissWaitingDialog() {
        if (this.waitingDialog != null) {
            if (this.waitingDialog.isShowing && !isDestroyed()) {
                this.waitingDialog.dismiss();
            }
            this.waitingDialog = null;
        }
    }

    public final void dismissNotifyDialog() {
        if (this.notifyDialog != null) {
            if (this.notifyDialog.isShowing && !isDestroyed()) {
                this.notifyDialog.dismiss();
            }
            this.notifyDialog = null;
        }
    }

    /**
     * Stream types other than 0 and 1 are ignored. The stream object and its listener are set up
     * once, and create runs only while not receiving: type 0 binds to the device address, and type
     * 1 to the port alone. The socket timeout is 5000 ms.
     */
    public final void startRealtimeStream(int streamType, int port) {
        if (streamType == 0 || streamType == 1) {
            if (this.realtimeStream == null) {
                this.realtimeStream = new RealtimeStream(streamType);
                this.realtimeStream.registerStreamListener(this.realtimeListener);
            }
            if (!this.realtimeStream.isReceiving()) {
                if (streamType == 0) {
                    this.realtimeStream.create(port, DeviceManager.getClient().getAddress());
                } else {
                    this.realtimeStream.create(port);
                }
                this.realtimeStream.setSoTimeout(5000);
                this.realtimeStream.useDeviceTimestamp(true);
                this.realtimeStream.configure(6666, 1234);
            }
        }
    }

    /**
     * Closes the thumbnail generator, drains every queued FileInfo and requests covers for them
     * again; an empty queue sends no request.
     */
    public final void flushThumbnailQueue() {
        if (this.thumbnailGenerator != null) {
            this.thumbnailGenerator.close();
        }

        ThumbnailQueue q = this.thumbnailQueue;
        ArrayList<FileInfo> infos = new ArrayList<>();
        while (q.queue.peek() != null) {
            FileInfo fi = q.queue.poll();
            infos.add(fi);
        }

        if (infos.size() > 0) {
            requestThumbnails(infos);
        }
    }

    /**
     * Copies the recording and talk state from the app settings; nothing changes when settings are
     * absent.
     */
    public final void syncDeviceSettings() {
        AppSettings settings = app.settings;
        if (settings != null) {
            if (cameraState != settings.recordState) {
                cameraState = settings.recordState;
            }
            if (talking != settings.talkState) {
                talking = settings.talkState;
            }
        }
    }

    public final boolean isRealtimeReceiving() {
        return realtimeStream != null && realtimeStream.isReceiving();
    }

    /**
     * Does nothing while a stream is already receiving. The front camera and a frame rate of 30
     * are used when settings are absent, and cameraType 1 selects the rear rate.
     */
    public final void openRealtimeStream() {
        if (isRealtimeReceiving()) {
            return;
        }
        if (MicroscopeApp.instance.settings == null) {
            AppLog.debug("AppUtils", "getRtsFormat: settingInfo is null");
        }

        int mode = app.settings != null ? app.settings.cameraType : 0;

        // Width and height come from the stored live-stream level. The device's answer is handed
        // to StreamOpenLogger on the UI thread, and the stream itself is created later, when the
        // open notification arrives.
        int[] dimensions = FileUtils.toResolutionSize(FileUtils.getRtsLevel());

        MicroscopeApp instance = MicroscopeApp.instance;

        DeviceManager.getClient().tryToOpenRTStream(mode, 1,
                dimensions[0], dimensions[1],
                instance.settings != null ? (mode == 1 ? instance.settings.rearFrameRate : instance.settings.frontFrameRate) : 30,
                new SendResponse() {
                    @Override
                    public void onResponse(final Object o) {
                        runOnUiThread(new StreamOpenLogger(this, (Integer) o));
                    }
                });
    }

    /**
     * A file's thumbnail is cached under RMedia when its cameraType is "1" and under FMedia
     * otherwise, and only files without a cached thumbnail are requested. If none is missing, the
     * file dialog is closed; a request answered with anything other than 1 clears the queue.
     */
    public final void requestThumbnails(List<FileInfo> list) {
        if (list != null) {
            ArrayList<String> missing = new ArrayList<>();
            for (FileInfo info : list) {
                String saveDir;
                if (info != null && "1".equals(info.cameraType))
                    saveDir = "RMedia";
                else
                    saveDir = "FMedia";

                String smallDir = FileUtils.buildCachePath(app.rootPathName, app.cachePath, saveDir, ".thumbnail");
                String thumbPath = smallDir + File.separator + FileUtils.getThumbnailName(info);

                boolean shouldRequest;
                if (!TextUtils.isEmpty(thumbPath)) {
                    shouldRequest = !new File(thumbPath).exists();
                } else {
                    shouldRequest = true;
                }

                if (shouldRequest) {
                    missing.add(info.path);
                }
            }

            if (missing.size() != 0) {
                DeviceManager.getClient().tryToRequestVideoCover(missing, new SendResponse() {
                    @Override
                    public void onResponse(Object o) {
                        if ((Integer) o != 1) {
                            thumbnailQueue.queue.clear();
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoDialog != null && videoDialog.isShowing) {
                            videoDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Order matters: the device close is decided by isRealtimeReceiving before realtimeStream is
     * closed and set to null further down, since that check reads the field.
     */
    public final void stopPlayback() {
        IjkVideoView view = this.videoView;
        if (view != null) {
            // The view's player is stopped and released, its states are reset to 0, and audio
            // focus is given up before the view itself is released.
            IMediaPlayer player = view.mediaPlayer;
            if (player != null) {
                player.stop();
                view.mediaPlayer.release();
                view.mediaPlayer = null;
                view.currentState = 0;
                view.targetState = 0;
                ((AudioManager) view.appContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
            }
            view.started = false;
            this.videoView.release(true);
            // The player held by MediaPlayerService is stopped if playing and released, and the
            // field is cleared in every case.
            IMediaPlayer servicePlayer = MediaPlayerService.mediaPlayer;
            if (servicePlayer != null) {
                if (servicePlayer.isPlaying()) {
                    MediaPlayerService.mediaPlayer.stop();
                }
                MediaPlayerService.mediaPlayer.release();
                MediaPlayerService.mediaPlayer = null;
            }
            MediaPlayerService.mediaPlayer = null;
        }
        // Pairs with native_profileBegin, which NotifyListener calls when it starts the video
        // view.
        if (this.playerStarted) {
            IjkMediaPlayer.native_profileEnd();
        }
        this.playerStarted = false;
        if (isRealtimeReceiving() || stopAfterRecording) {
            DeviceManager.getClient().tryToCloseRTStream(app.settings.cameraType, new SendResponse() {
                @Override
                public void onResponse(Object o) {
                }
            });
        }
        stopLocalRecording();
        if (realtimeStream != null) {
            realtimeStream.close();
            realtimeStream = null;
        }
        // Ends with the loading bar hidden and the play button shown, ready for a restart.
        this.loadingBar.setVisibility(View.GONE);
        this.playButton.setVisibility(View.VISIBLE);
    }

    public final void stopLocalRecording() {
        if (localRecorder != null) {
            System.out.println("输出的路径-22-" + localRecorder.outputPath);
            // The output path is read before stop so the thumbnail scan still has it after the
            // recorder is dropped.
            final String outputPath = localRecorder.outputPath;
            localRecorder.stop(false);
            AppLog.debug("PlaybackActivity -- ", "stopLocalRecording:" + outputPath);
            CommonUtils.thumbnailCallback = new ThumbnailCallback() {
            };
            getRecordVideoThumb(outputPath);
            localRecorder = null;
        }
        // Cleared even when no recorder exists, so realtime frames stop being written.
        recordingActive = false;
    }

    // Reads the AVI header of the recorded file and posts the embedded thumbnail frame for decoding.
    private void getRecordVideoThumb(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLog.debug("AviThumbUtil", "getRecordVideoThumb parameter is empty!");
            CommonUtils.onThumbnailError("params is not be empty.");
            return;
        }
        // The first 307200 bytes of the file are collected into header in 1024-byte reads; the
        // small arrays receive single 4-byte fields.
        byte[] buffer = new byte[1024];
        byte[] header = new byte[307200];
        byte[] frameTimeBytes = new byte[4];
        byte[] frameCountBytes = new byte[4];
        byte[] widthBytes = new byte[4];
        byte[] heightBytes = new byte[4];
        byte[] thumbSizeBytes = new byte[4];
        File file = new File(path);
        System.out.println("输出的路径--" + path);
        if (!file.exists()) {
            return;
        }
        ThumbnailInfo thumbInfo = new ThumbnailInfo();
        thumbInfo.path = path;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            int total = 0;
            long thumbSize = 0L;
            long duration = 0L;
            int thumbPos = -1;
            int read;
            while ((read = stream.read(buffer)) != -1) {
                int newTotal = total + read;
                if (newTotal <= 307200) {
                    System.arraycopy(buffer, 0, header, total, read);
                }
                // Parsing stops once 306176 bytes (the header size minus one read buffer) have
                // been read.
                if (newTotal < 306176) {
                    int pos;
                    // The header fields are parsed once, as soon as 30720 bytes are available. The
                    // value at offset 32 is time per frame, 48 the frame count, and 64 and 68 the
                    // width and height.
                    if (newTotal >= 30720 && thumbSize == 0L) {
                        System.arraycopy(header, 32, frameTimeBytes, 0, 4);
                        System.arraycopy(header, 48, frameCountBytes, 0, 4);
                        System.arraycopy(header, 64, widthBytes, 0, 4);
                        System.arraycopy(header, 68, heightBytes, 0, 4);
                        long allFrameCount = CommonUtils.bytesToLong(frameCountBytes, true);
                        long secPerFrame = CommonUtils.bytesToLong(frameTimeBytes, true);
                        long width = CommonUtils.bytesToLong(widthBytes, true);
                        long height = CommonUtils.bytesToLong(heightBytes, true);
                        if (secPerFrame > 0L) {
                            // Duration in seconds is the frame count divided by the frame rate,
                            // rounded down. Example: 250 frames at 40000 per frame gives 1E06 /
                            // 40000 = 25 fps and 250 / 25 = 10.
                            duration = (long) Math.floor(allFrameCount / (1E06F / secPerFrame));
                        }
                        thumbInfo.width = (int) width;
                        thumbInfo.height = (int) height;
                        thumbInfo.duration = (int) duration;
                        // the thumbnail follows the first "00dc" chunk id
                        pos = thumbPos;
                        // The first matching id in the header marks pos just past it, where a
                        // 4-byte thumbnail size is read.
                        for (int i = 3; i < 307200; i++) {
                            if (header[i - 3] == 48 && header[i - 2] == 48 && header[i - 1] == 100 && header[i] == 99) {
                                pos = i + 1;
                                break;
                            }
                        }
                        if (pos != -1) {
                            System.arraycopy(header, pos, thumbSizeBytes, 0, 4);
                            thumbSize = CommonUtils.bytesToLong(thumbSizeBytes, true);
                        }
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb firstThumbPos ==> " + pos);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb thumbSize ==> " + thumbSize);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb allFrameCount ==> " + allFrameCount);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb secPerFrame ==> " + secPerFrame);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb duration =====> " + duration);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb width ==> " + width);
                        AppLog.info("AviThumbUtil", "getRecordVideoThumb height ==> " + height);
                        // A zero thumbnail size or duration is reported as an error, and reading
                        // stops.
                        if (thumbSize == 0L || duration == 0L) {
                            CommonUtils.onThumbnailError("thumbnail is null.");
                            break;
                        }
                    } else {
                        pos = thumbPos;
                    }
                    if (thumbSize > 0L) {
                        long end = pos + thumbSize;
                        // The thumbnail is copied only after 1024 bytes past its end have been
                        // read, and its data starts 4 bytes after pos. Example: pos 1000 and size
                        // 5000 give end 6000; the copy runs once 7024 bytes are read and takes
                        // bytes 1004 to 6003.
                        if (newTotal >= 1024L + end) {
                            int size = (int) thumbSize;
                            byte[] thumb = new byte[size];
                            // A thumbnail ending beyond the header buffer cannot be copied and is
                            // reported as not enough data.
                            if (end + 4L <= 307200) {
                                pos += 4;
                                System.arraycopy(header, pos, thumb, 0, size);
                                ClientContext.post(new ThumbnailDecodeTask(thumb, thumbInfo));
                            } else {
                                CommonUtils.onThumbnailError("thumbnail data is not enough.");
                            }
                            break;
                        }
                    }
                    // Carries the found position across reads, because the search runs only on the
                    // read that parses the header.
                    thumbPos = pos;
                }
                total = newTotal;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure is reported through the same error path, and the stream is still
            // closed in finally.
            CommonUtils.onThumbnailError(e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
