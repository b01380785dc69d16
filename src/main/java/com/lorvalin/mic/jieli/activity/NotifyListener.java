/*
 * Turns device notifications into actions on one PlaybackActivity, reading and writing that
 * activity's public fields directly. Each notification's topic, together with whether it carries
 * an error type, is first mapped to a local status code, and a second switch acts on that code.
 * Error notifications close dialogs, end a pending resolution switch and show failure toasts.
 * Successful ones drive thumbnail fetching, recording state, file list updates, intercom audio,
 * the shutter sound and the reopening of the live stream. Only the two open-stream topics reach
 * the shared block at the end, which configures the realtime stream and starts the video view.
 */
package com.lorvalin.mic.jieli.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.media.ToastHelper2;
import app.shared.mic.data.config.AppSettings;
import app.shared.mic.data.config.PreferenceUtil;
import app.playback.listeners.PlaybackCompletionListener;
import app.playback.listeners.PlaybackFrameListener;
import app.playback.listeners.PlaybackPollTask;
import app.playback.listeners.PlaybackRetryTask;
import app.playback.listeners.PlaybackStreamListener;
import app.playback.listeners.VideoListCallback;
import app.player.tasks.AudioCapture;
import app.player.tasks.AudioReadTask;
import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;
import app.player.tasks.FileUtils;
import app.player.tasks.ThumbnailStreamHolder;
import app.util.CommonUtils;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.jieli.view.WaitingDialog;
import com.jieli.lib.dv.control.intercom.IntercomManager;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.player.VideoThumbnail;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Keeps no state beyond the activity reference, so every decision depends on the activity's fields
 * at the moment the notification arrives.
 */
public class NotifyListener implements OnNotifyListener {

    /**
     * Public so that the helper tasks and callbacks built with this listener can reach the
     * activity through it.
     */
    public final PlaybackActivity playback;

    public NotifyListener(PlaybackActivity playbackActivity) {
        this.playback = playbackActivity;
    }

    @Override
    public void onNotify(NotifyInfo object) {
        NotifyInfo notifyInfo = (NotifyInfo) object;
        String message = "onNotify: aaaaaaaaaaaaaa" + notifyInfo;
        if (notifyInfo != null) {
            String topic = notifyInfo.getTopic();
            // Keep-alive messages carry nothing to act on, so they are dropped before any state
            // changes, as are notifications with an empty topic.
            if (!TextUtils.isEmpty(topic) && !topic.equals("CTP_KEEP_ALIVE")) {
                // A non-zero error type means the request named by the topic failed on the device;
                // zero takes the success branch below.
                int eType = notifyInfo.getErrorType();
                int status = -1;
                if (eType != 0) {
                    playback.dismissWaitingDialog();
                    // Any error moves a camera state of 0 to 2; states -1, 1 and 2 are left
                    // unchanged.
                    if (playback.cameraState == 0) {
                        playback.cameraState = 2;
                    }
                    // Clearing the flag here means a later successful close-stream notification
                    // will not reopen the stream for this switch.
                    if (playback.switchingResolution) {
                        playback.switchingResolution = false;
                        playback.onResolutionApplied();
                    }
                    // Only topics with error handling get a code; all other topics keep -1 and
                    // match no case in the next switch.
                    switch (topic) {
                        case "MULTI_COVER_FIGURE":
                            status = 0;
                            break;
                        case "THUMBNAILS":
                            status = 1;
                            break;
                        case "VIDEO_CYC_SAVEFILE":
                            status = 2;
                            break;
                        case "FORWARD_MEDIA_FILES_LIST":
                        case "BEHIND_MEDIA_FILES_LIST":
                            status = 3;
                            break;
                        default:
                            break;
                    }
                    switch (status) {
                        // For both cover topics, the file dialog is closed, the thumbnail
                        // generator is closed, and every queued file is requested again through
                        // flushThumbnailQueue.
                        case 0:
                        case 1:
                            if (playback.videoDialog != null && playback.videoDialog.isShowing) {
                                playback.videoDialog.dismiss();
                            }
                            playback.flushThumbnailQueue();
                            ToastHelper2.showErrorToast(playback, playback.getString(R.string.thumbnail_load_fail));
                            break;
                        case 2:
                            ToastHelper2.showErrorToast(playback, playback.getString(R.string.cyc_save_video_failed));
                            break;
                        case 3:
                            if (playback.videoDialog != null && playback.videoDialog.isShowing) {
                                playback.videoDialog.dismiss();
                            }
                            break;
                        default:
                            break;
                    }
                    // Error types 15, 16 and 17 are handled whatever the topic, after the
                    // topic-specific handling above; 16 sets the camera type to 0 before
                    // re-syncing.
                    switch (notifyInfo.getErrorType()) {
                        case 15:
                            ToastHelper2.showErrorToast(playback, playback.getString(R.string.rear_camera_offline));
                            playback.syncDeviceSettings();
                            break;
                        case 16:
                            MicroscopeApp.instance.settings.cameraType = 0;
                            playback.syncDeviceSettings();
                            break;
                        case 17:
                            playback.stopPlayback();
                            break;
                        default:
                            break;
                    }
                } else {
                    // The success codes differ from the error branch's codes for the same topics;
                    // for example VIDEO_CYC_SAVEFILE is 2 above but 3 here, and 2 here means
                    // VIDEO_CTRL.
                    switch (topic) {
                        case "FORWARD_MEDIA_FILES_LIST":
                            status = 8;
                            break;
                        case "BEHIND_MEDIA_FILES_LIST":
                            status = 4;
                            break;
                        case "OPEN_PULL_RT_STREAM":
                            status = 13;
                            break;
                        case "CLOSE_PULL_RT_STREAM":
                            status = 12;
                            break;
                        case "OPEN_RT_STREAM":
                            status = 10;
                            break;
                        case "CLOSE_RT_STREAM":
                            status = 11;
                            break;
                        case "RT_TALK_CTL":
                            status = 6;
                            break;
                        case "VIDEO_CTRL":
                            status = 2;
                            break;
                        case "VIDEO_FINISH":
                            status = 9;
                            break;
                        case "PHOTO_CTRL":
                            status = 7;
                            break;
                        case "PULL_VIDEO_STATUS":
                            status = 14;
                            break;
                        case "FILES_DELETE":
                            status = 5;
                            break;
                        case "THUMBNAILS":
                            status = 1;
                            break;
                        case "MULTI_COVER_FIGURE":
                            status = 0;
                            break;
                        case "VIDEO_CYC_SAVEFILE":
                            status = 3;
                            break;
                    }
                    // Assigned only by the two open-stream cases, which break out of the switch;
                    // every other case returns, so the code after the switch runs only for
                    // OPEN_RT_STREAM and OPEN_PULL_RT_STREAM.
                    int MSG_RTS_PTS_TYPE;
                    switch (status) {
                        case 0:
                        case 1:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // Status "0" sets up cover reception: the shared VideoThumbnail is
                            // created lazily under double-checked locking, then connected to the
                            // device address, with its frames going to PlaybackFrameListener.
                            if ("0".equals(notifyInfo.getParams().get("status"))) {
                                if (playback.thumbnailGenerator == null) {
                                    if (ThumbnailStreamHolder.instance == null) {
                                        synchronized (ThumbnailStreamHolder.class) {
                                            if (ThumbnailStreamHolder.instance == null) {
                                                ThumbnailStreamHolder.instance = new VideoThumbnail();
                                            }
                                        }
                                    }
                                    playback.thumbnailGenerator = ThumbnailStreamHolder.instance;
                                }
                                // create and the frame listener are set on every "0" notification,
                                // including when the generator already existed.
                                playback.thumbnailGenerator.create(2226, DeviceManager.getClient().getAddress());
                                playback.thumbnailGenerator.setOnFrameListener(new PlaybackFrameListener(this));
                                return;
                            }
                            // Status "1" closes the file dialog if it is showing; other status
                            // values change nothing.
                            if ("1".equals(notifyInfo.getParams().get("status")) && playback.videoDialog != null && playback.videoDialog.isShowing) {
                                playback.videoDialog.dismiss();
                            }

                            return;
                        case 2:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // Status "1" marks recording as on (cameraState 1). Any other
                            // non-empty status sets 2. A missing or empty status leaves the state
                            // untouched.
                            String status_s = (String) notifyInfo.getParams().get("status");
                            if (!TextUtils.isEmpty(status_s)) {
                                if ("1".equals(status_s)) {
                                    playback.cameraState = 1;
                                    int mode = playback.app.settings.cameraType;
                                    MicroscopeApp instance = MicroscopeApp.instance;
                                    // Defaults to level 1 when settings are absent; cameraType 1
                                    // reads the rear resolution and any other value reads the
                                    // front resolution.
                                    int resolution = 1;
                                    if (instance.settings != null) {
                                        if (mode == 1) {
                                            resolution = instance.settings.rearResolution;
                                        } else {
                                            resolution = instance.settings.frontResolution;
                                        }
                                    }
                                    // Recording at resolution level 2 while
                                    // FileUtils.getRtsLevel() also returns 2 stops the live stream
                                    // and stores level 1 for the active camera. Setting
                                    // switchingResolution makes the next successful close-stream
                                    // notification reopen the stream.
                                    if (resolution == 2 && FileUtils.getRtsLevel() == 2) {
                                        if (playback.isRealtimeReceiving()) {
                                            playback.stopPlayback();
                                        }
                                        playback.switchingResolution = true;
                                        if (instance.settings.cameraType == 1) {
                                            SharedPreferences.Editor editor = instance.getSharedPreferences("wifi_camera_tab", 0).edit();
                                            editor.putInt("rt_rear_res_level", 1);
                                            editor.apply();
                                        } else {
                                            SharedPreferences.Editor editor = instance.getSharedPreferences("wifi_camera_tab", 0).edit();
                                            editor.putInt("rt_front_res_level", 1);
                                            editor.apply();
                                        }
                                        // The waiting dialog is created once and then reused, and
                                        // it is not shown again while already showing or after the
                                        // activity is destroyed.
                                        if (!playback.isDestroyed()) {
                                            if (playback.waitingDialog == null) {
                                                playback.waitingDialog = new WaitingDialog();
                                                playback.waitingDialog.message = playback.getString(R.string.deleting_tip);
                                            }
                                            if (!playback.waitingDialog.isShowing) {
                                                playback.waitingDialog.show(playback.getSupportFragmentManager(), "waiting_dialog");
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                playback.cameraState = 2;
                            }
                            return;
                        case 3:
                            // Any status other than "1", including a missing one, reports a failed
                            // cyclic save; a null params map shows nothing.
                            if (notifyInfo.getParams() != null && !"1".equals(notifyInfo.getParams().get("status"))) {
                                ToastHelper2.showErrorToast(playback, playback.getString(R.string.cyc_save_video_failed));
                                return;
                            }
                            return;
                        case 4:
                        case 8: {
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // Type "0" means the device has no files: the spinner is hidden and
                            // the message set. contentId is stored even when the text view does
                            // not exist yet.
                            if ("0".equals(notifyInfo.getParams().get("type"))) {
                                if (playback.videoDialog.progressBar != null) {
                                    playback.videoDialog.progressBar.setVisibility(View.GONE);
                                }
                                playback.videoDialog.contentId = R.string.device_no_videos;
                                if (playback.videoDialog.contentText != null) {
                                    playback.videoDialog.contentText.setText(R.string.device_no_videos);
                                    return;
                                }
                                return;
                            }
                            // Otherwise the path names a list file on the device. It is downloaded
                            // from port 8080 only when FileUtils.getCameraType of the path matches
                            // the active camera, and VideoListCallback receives the result.
                            String netPath = (String) notifyInfo.getParams().get("path");

                            if (!TextUtils.isEmpty(netPath) && FileUtils.getCameraType(netPath) == playback.app.settings.cameraType) {
                                CommonUtils.download(FileUtils.buildUrl(DeviceManager.getClient().getAddress(), 8080, netPath), new VideoListCallback(this));
                                return;
                            }
                            return;
                        }
                        case 5: {
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            String netPath = (String) notifyInfo.getParams().get("path");
                            if (TextUtils.isEmpty(netPath)) {
                                return;
                            }
                            // Only paths with file type 2 are looked up, and only the first entry
                            // with an equal path is removed. Removing from the activity list and
                            // the FileListManager list at the same index relies on both holding
                            // the same entries in the same order.
                            if (playback.fileList != null && playback.fileList.size() > 0 && FileUtils.getFileType(netPath) == 2) {
                                for (int index = 0; index < playback.fileList.size(); index++) {
                                    if (netPath.equals(playback.fileList.get(index).path)) {
                                        playback.fileList.remove(index);
                                        FileListManager manager = FileListManager.getInstance();
                                        List<FileInfo> files;
                                        synchronized (manager.files) {
                                            files = manager.files;
                                        }
                                        files.remove(index);
                                        // The path is also dropped from the pending thumbnails,
                                        // and PlaybackRetryTask is posted to run 300 ms later.
                                        if (playback.pendingThumbnails.size() > 0) {
                                            playback.pendingThumbnails.remove(netPath);
                                        }
                                        playback.uiHandler.postDelayed(new PlaybackRetryTask(this), 300L);
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        case 6:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // Status "1" turns talking on; any other value turns it off, which
                            // stops audio capture and the intercom send thread.
                            playback.talking = "1".equals(notifyInfo.getParams().get("status"));
                            if (playback.talking) {
                                // The shared AudioCapture singleton is created on first use, and
                                // the activity is registered as its callback.
                                if (playback.audioCapture == null) {
                                    if (AudioCapture.instance == null) {
                                        synchronized (AudioCapture.class) {
                                            if (AudioCapture.instance == null) {
                                                AudioCapture.instance = new AudioCapture();
                                            }
                                        }
                                    }
                                    playback.audioCapture = AudioCapture.instance;
                                    playback.audioCapture.callback = playback;
                                }
                                AudioCapture capture = playback.audioCapture;
                                boolean startRecording = false;
                                // Capture starts only when not already recording: the AudioRecord
                                // is initialised if missing, started, and a reader thread is
                                // launched. The intercom sender is set up only in that case, so a
                                // repeated "1" does not start a second one.
                                if (!capture.recording) {
                                    if (capture.audioRecord == null) {
                                        capture.init();
                                    }
                                    AudioRecord audioRecord = capture.audioRecord;
                                    if (audioRecord != null) {
                                        audioRecord.startRecording();
                                        capture.recording = true;
                                    }
                                    new Thread(new AudioReadTask(capture)).start();
                                    startRecording = true;
                                }
                                if (startRecording) {
                                    // The intercom targets the device address, and the activity is
                                    // its send-state listener; its onState stops the sender and
                                    // clears talking.
                                    playback.intercomManager = IntercomManager.getInstance(DeviceManager.getClient().getAddress());
                                    playback.intercomManager.initSendThread();
                                    playback.intercomManager.setOnSendStateListener(playback);
                                    return;
                                }
                                return;
                            }
                            if (playback.audioCapture != null) {
                                playback.audioCapture.stop();
                            }
                            if (playback.intercomManager != null) {
                                playback.intercomManager.stopSendDataThread();
                                return;
                            }
                            return;
                        case 7:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // 播放拍照声音
                            AudioManager audioManager = (AudioManager) playback.getSystemService(Context.AUDIO_SERVICE);
                            // The shutter sound plays only when the alarm stream volume is
                            // non-zero; a missing AudioManager counts as volume 0, and
                            // PlaybackCompletionListener receives the end of playback.
                            int streamVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_ALARM) : 0;
                            if (streamVolume != 0) {
                                MediaPlayer mp = MediaPlayer.create(playback, R.raw.camera_click);
                                mp.setOnCompletionListener(new PlaybackCompletionListener(playback));
                                mp.start();
                            }

                            String pic_desc = (String) notifyInfo.getParams().get("desc");
                            if (!TextUtils.isEmpty(pic_desc)) {

                                pic_desc.replaceAll("\\\\", "");
                            }
                            return;
                        case 9:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // Status "1" marks the camera as recording (1); anything else,
                            // including a missing status, sets 2.
                            if ("1".equals(notifyInfo.getParams().get("status"))) {
                                playback.cameraState = 1;
                            } else {
                                playback.cameraState = 2;
                            }
                            String video_desc = (String) notifyInfo.getParams().get("desc");

                            if (!TextUtils.isEmpty(video_desc)) {
                                // Backslashes are stripped from the description before it is
                                // parsed into a FileInfo.
                                FileInfo fi = FileListManager.parseFileInfo(video_desc.replaceAll("\\\\", ""));

                                if (fi != null) {
                                    // A file cameraType of "1" maps to 1 and anything else to 0,
                                    // so only video files from the active camera are inserted.
                                    int isBehind = "1".equals(fi.cameraType) ? 1 : 0;
                                    if (playback.fileList != null) {
                                        if (!fi.isVideo) {
                                            return;
                                        }
                                        int play = playback.app.settings.cameraType;
                                        if (isBehind != play) {
                                            return;
                                        }
                                        // The list is kept newest first, and the position advances
                                        // past every entry created later than the new file.
                                        // Example: with dates 10:05, 10:03 and 10:01 and a new
                                        // file at 10:02, position stops at 2 and the file goes
                                        // between 10:03 and 10:01.
                                        int position = 0;
                                        while (position < playback.fileList.size() && fi.createDate.getTimeInMillis() < playback.fileList.get(position).createDate.getTimeInMillis()) {
                                            position++;
                                        }
                                        if (position <= playback.fileList.size()) {
                                            playback.fileList.add(position, fi);

                                            // A cover is requested for the new file alone.
                                            List<FileInfo> list = new ArrayList<>();
                                            list.add(fi);
                                            playback.requestThumbnails(list);
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        case 10:
                            // The value is passed to startRealtimeStream as its port and, further
                            // down, tells the two open-stream topics apart.
                            MSG_RTS_PTS_TYPE = 2224;
                            break;
                        case 11:
                        case 12:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // A successful close reopens the live stream only if it was closed for
                            // a resolution switch or after recording; both flags are cleared first
                            // so the reopen happens once.
                            if ("1".equals(notifyInfo.getParams().get("status"))) {
                                boolean switchingResolution = playback.switchingResolution;
                                if (!switchingResolution && !playback.stopAfterRecording) {
                                    return;
                                }
                                if (playback.switchingResolution) {
                                    playback.switchingResolution = false;
                                }
                                if (playback.stopAfterRecording) {
                                    playback.stopAfterRecording = false;
                                }
                                playback.dismissWaitingDialog();
                                playback.openRealtimeStream();
                                return;
                            }
                            return;
                        case 13:
                            // A stored pull-stream flag for the current cache path is reset to
                            // false before the stream is set up.
                            SharedPreferences prefs = PreferenceUtil.getPreferences(playback.app);
                            boolean liveRecord = prefs.getBoolean(FileUtils.getPullStreamKey(playback.app.cachePath), false);
                            if (liveRecord) {
                                MicroscopeApp app = playback.app;
                                String prefKey = FileUtils.getPullStreamKey(app.cachePath);
                                SharedPreferences.Editor editor = app.getSharedPreferences("wifi_camera_tab", 0).edit();
                                editor.putBoolean(prefKey, false);
                                editor.apply();
                            }
                            MSG_RTS_PTS_TYPE = 2225;
                            break;
                        case 14:
                            if (notifyInfo.getParams() == null) {
                                return;
                            }
                            // The poll task is posted 100 ms later only while the handler exists;
                            // onDestroy sets it to null.
                            if (playback.uiHandler != null) {
                                playback.uiHandler.postDelayed(new PlaybackPollTask(this), 100L);
                                return;
                            }
                            return;
                        default:
                            return;
                    }

                    // Without params nothing is configured, even for an open-stream topic.
                    if (notifyInfo.getParams() != null) {
                        boolean isRtStream = MSG_RTS_PTS_TYPE == 2224;
                        String widthText = (String) notifyInfo.getParams().get("w");
                        String heightText = (String) notifyInfo.getParams().get("h");
                        String formatText = (String) notifyInfo.getParams().get("format");
                        // Width and height default to 0, and the format to -1, when the value is
                        // missing or not all digits; for example w "640" gives 640 and w "64x"
                        // gives 0.
                        int actualWidth = 0;
                        if (!TextUtils.isEmpty(widthText) && TextUtils.isDigitsOnly(widthText)) {
                            actualWidth = Integer.valueOf(widthText);
                        }
                        int actualHeight = 0;
                        if (!TextUtils.isEmpty(heightText) && TextUtils.isDigitsOnly(heightText)) {
                            actualHeight = Integer.valueOf(heightText);
                        }
                        int RTS_FORMAT = -1;
                        if (!TextUtils.isEmpty(formatText) && TextUtils.isDigitsOnly(formatText)) {
                            RTS_FORMAT = Integer.valueOf(formatText);
                        }

                        // Stream type 1 makes startRealtimeStream call create with the port only,
                        // without the device address.
                        if (playback.realtimeStream == null) {
                            playback.startRealtimeStream(1, MSG_RTS_PTS_TYPE);
                        }
                        // The reported size is applied to the stream only for format 0.
                        if (RTS_FORMAT == 0) {
                            playback.realtimeStream.setResolution(actualWidth, actualHeight);
                        }
                        // OPEN_RT_STREAM takes the front frame and sample rates, and
                        // OPEN_PULL_RT_STREAM takes the rear ones.
                        if (isRtStream) {
                            playback.realtimeStream.setFrameRate(playback.app.settings.frontFrameRate);
                            playback.realtimeStream.setSampleRate(playback.app.settings.frontSampleRate);
                        } else {
                            playback.realtimeStream.setFrameRate(playback.app.settings.rearFrameRate);
                            playback.realtimeStream.setSampleRate(playback.app.settings.rearSampleRate);
                        }
                        // The view plays the local TCP address, and the player libraries are
                        // loaded once. playerStarted records that stopPlayback must call
                        // native_profileEnd. The play button gives way to the loading bar, which
                        // realtime callbacks hide again.
                        if (playback.videoView != null && !TextUtils.isEmpty("tcp://127.0.0.1:6789")) {
                            Uri uri = Uri.parse("tcp://127.0.0.1:6789");
                            IjkMediaPlayer.loadLibrariesOnce(null);
                            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
                            playback.playerStarted = true;
                            PlaybackStreamListener msgPtsHandler = new PlaybackStreamListener(playback);
                            playback.videoView.setMediaController(msgPtsHandler);
                            playback.videoView.setRealtime(true);
                            playback.videoView.setVideoURI(uri);
                            playback.videoView.start();
                            playback.playButton.setVisibility(View.GONE);
                            playback.loadingBar.setVisibility(View.VISIBLE);
                        }

                        boolean isPullStream = MSG_RTS_PTS_TYPE == 2225;
                        // To finish a resolution switch, the level derived from the reported size
                        // is stored when it differs from the active camera's level: as the rear
                        // level for the pull stream, and as the front level otherwise.
                        if (playback.switchingResolution) {
                            int level = FileUtils.toResolutionLevel(actualWidth, actualHeight);
                            AppSettings settings = playback.app.settings;
                            int mode = settings.cameraType;
                            AppSettings current = MicroscopeApp.instance.settings;
                            int curRes = current != null ? mode == 1 ? current.rearResolution : current.frontResolution : 1;
                            if (level != curRes) {
                                if (isPullStream) {
                                    settings.rearResolution = level;
                                } else {
                                    settings.frontResolution = level;
                                }
                            }
                            playback.switchingResolution = false;
                            playback.onResolutionApplied();
                        }

                        // A camera type differing from the one remembered finishes the activity.
                        // With lastDeviceMode still at its initial 0 and cameraType 1, the first
                        // open does this.
                        int currentMode = playback.app.settings.cameraType;
                        boolean modeChanged = playback.lastDeviceMode != currentMode;
                        if (modeChanged) {
                            playback.lastDeviceMode = currentMode;
                            playback.onBackPressed();
                        }
                    }
                }
            }
        }
    }

}
